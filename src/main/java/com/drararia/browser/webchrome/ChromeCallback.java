/*
 * Defines the channel between a web chrome client and the browser UI. The implementer is given
 * page state (progress, loading, title, whether back is possible) and handles new windows, file
 * selection, fullscreen and custom video views. It also offers navigation commands such as back,
 * forward, refresh and clearing history, and it supplies the video poster and loading view. The
 * current WebView and BrowserView are handed to it through setters.
 */
package com.drararia.browser.webchrome;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.drararia.browser.view.BrowserView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public interface ChromeCallback {

    public void setWebView(WebView webView);
    public void setProgress(int newProgress);
    public void setLoading(boolean isLoading);
    public void setTitle(String title);

    public void createWindow(Message resultMsg);

    /**
     * Gives back an array of Uris, while openFileChooser gives back a single Uri.
     */
    public void selectFiles(ValueCallback<Uri[]> filePathCallback);

    public void openFileChooser(ValueCallback<Uri> uploadFile);

    public void setFullscreen(boolean fullscreen);

    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);

    public void hideCustomView();

    public Bitmap getDefaultVideoPoster();

    public View getVideoLoadingView();

    public void setBrowserView(BrowserView browserView);

    public void goBack();

    public void setBackEnabled(boolean enabled);

    public void goForward();

    public void refresh();

    public void hideProgress();

    public boolean isFullscreen();

    public void clearHistory();

    /**
     * The ok flag is passed on to the implementer together with the dialog's title and message.
     */
    public void showDialog(String title, String message, boolean ok);

    public void setVideoMode(boolean videoMode);

}
