/*
 * Shows a full-screen splash ad. When the view is attached, it registers with EventDispatcher,
 * posts "getAdImage" and schedules timeoutTask for four seconds later. The "getAdImage" handler
 * reads a JSON record from AD_SERVER_URL, fills a SplashAdInfo and posts "showAd". The "showAd"
 * handler loads the image through ImageLoader, and SplashImageListener then makes the view visible
 * and shows the bitmap. Clicking the image or the skip button cancels the pending task and reports
 * to the SplashAdCallback given to setAdListener. Detaching also cancels the task and unregisters
 * the view, so events stop reaching a removed view.
 */
package com.drararia.browser.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drararia.analytics.net.HttpUtils;
import com.drararia.browser.R;
import com.drararia.browser.event.EventDispatcher;
import com.drararia.browser.event.EventHandler;

import java.net.HttpURLConnection;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAd extends ViewGroup implements View.OnClickListener, AdViewable {
    //广告服务器地址
    public static String AD_SERVER_URL = "http://ads.vendor.example:8089/sdk/adRestfulApi/newWebAd";

    /**
     * 定时4秒跳转
     */
    Runnable timeoutTask;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the view, and timeoutTask runs there.
     */
    private Handler  handler;
    /**
     * Stays null until the server answers with HTTP 200, so skipAd and clickAd can pass null to
     * the callback.
     */
    SplashAdInfo adInfo;
    SplashAdCallback listener;

    /**
     * Read directly by SplashImageListener, which puts the loaded bitmap into it.
     */
    ImageView adImage;

    public SplashAd(Context context) {
        this(context, null);
    }

    public SplashAd(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SplashAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @EventHandler(event = "getAdImage")
    private void loadAdImage(Object... args) {
        // Sent with an empty parameter map. Any status other than 200 leaves adInfo unchanged and
        // posts nothing.
        HttpUtils.HttpRsp rsp = HttpUtils.request(AD_SERVER_URL, Collections.emptyMap());
        if(rsp.code == HttpURLConnection.HTTP_OK){
            adInfo = new SplashAdInfo();
            try {
                Log.e("responseObj.result", rsp.result);
                JSONObject jsonObject = new JSONObject(rsp.result);
                adInfo.imageUrl = jsonObject.optString("imageUrl");
                adInfo.webUrl = jsonObject.optString("webUrl");
                // optString gives "" for a missing key, so a response without imageUrl stops here
                // and "showAd" is never posted, even though adInfo has already been replaced.
                if(TextUtils.isEmpty(adInfo.imageUrl)){
                    return;
                }
                EventDispatcher.getInstance().post("showAd", true, adInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @EventHandler(event = "showAd")
    private void showAd(Object... args){
        // Takes the URL from the adInfo field, not from args. Caching and no scaling let the
        // bitmap be shown as fetched.
        DisplayImageOptions  options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565) // 图片压缩
                .build();

        ImageLoader.getInstance().loadImage(adInfo.imageUrl, options, new SplashImageListener(this));
    }

    public void setAdListener(SplashAdCallback listener) {
        this.listener = listener;
    }


    /**
     * Runs from every constructor. The inflated layout must contain bt_ad_jump and
     * fl_ad_splash_bg, or findViewById returns null and the listener setup throws.
     */
    private void initView(Context context) {
        inflate(context, R.layout.ad_splash, this);
        findViewById(R.id.bt_ad_jump).setOnClickListener(this);
        adImage = (ImageView) findViewById(R.id.fl_ad_splash_bg);
        adImage.setOnClickListener(this);

        handler = new Handler();
        timeoutTask = new SplashTimeoutTask(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that onLayout can use their measured sizes. super then
        // sizes this view from the specs alone.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering before posting lets this view receive its own "getAdImage" event.
        EventDispatcher.getInstance().register(this);
        EventDispatcher.getInstance().post("getAdImage", false);
        handler.postDelayed(timeoutTask, 4 * 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(timeoutTask);
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is placed at the top-left corner at its measured size, and the l, t, r and b
        // bounds are ignored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_ad_splash_bg:
                clickAd();
                break;
            case R.id.bt_ad_jump:
                skipAd();
                break;
        }
    }

    /**
     * Cancels the delayed task before hiding the view, so timeoutTask cannot fire after a skip.
     */
    public void skipAd(){
        handler.removeCallbacks(timeoutTask);
        setVisibility(GONE);
        if(listener!=null){
            listener.onAdSkip(adInfo);
        }
    }

    /**
     * Unlike skipAd, this leaves the view visible, so the callback decides what happens next.
     */
    public void clickAd(){
        handler.removeCallbacks(timeoutTask);
        if (listener!=null){
            listener.onAdClick(adInfo);
        }
    }

}
