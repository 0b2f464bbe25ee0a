/*
 * Base class for popups added directly to the WindowManager as a full-screen, translucent
 * system-alert window instead of through an activity. A single WindowManager is taken from the
 * first context and kept in a static field shared by all instances. A subclass sets contentView
 * before show(). The view's tag tracks state: 1 after show() and 0 after dismiss().
 */
package com.drararia.push.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public abstract class OverlayPopup {
    protected static WindowManager windowManager;
    // 上下文环境
    protected Context context;

    // 整个弹出框的布局
    protected View contentView;

    // 布局参数
    protected WindowManager.LayoutParams layoutParams;

    private int animStyle = android.R.style.Widget_PopupWindow;

    public OverlayPopup(Context context) {
        this.context = context;
        if (windowManager == null)
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Without FLAG_NOT_FOCUSABLE the window takes focus, and FLAG_ALT_FOCUSABLE_IM keeps it
        // from interacting with the input method.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * 显示弹窗.
     */
    public void show() {
        try {
            // A tag of 1 removes the view first so it is not added twice. On the first show() the
            // tag is missing, so unboxing throws, and the empty catch swallows it.
            if ((Integer) contentView.getTag() == 1)
                dismiss();
        } catch (Exception e) {
        }
        contentView.setTag(1);
        // Read on every show(), so a new animStyle takes effect at the next show().
        layoutParams.windowAnimations = animStyle;
        windowManager.addView(contentView, layoutParams);
    }

    /**
     * 通过Id设置当前的布局.
     */
    public void setContentView(int layoutResID) {
        contentView = View.inflate(context, layoutResID, null);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * 创建视图
     *
     * @return 视图对象.
     */
    public abstract View createView();

    /**
     * 是否正在显示
     *
     * @return boolean 是否显示.
     */
    public boolean isShowing() {
        // A popup never shown has no tag and is not showing.
        return Integer.valueOf(1).equals(contentView.getTag());
    }

    /**
     * 销毁
     */
    public void dismiss() {
        if (contentView != null && windowManager != null) {
            contentView.setTag(0);
            windowManager.removeView(contentView);
        }
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }
}
