/*
 * Base class for popups that appear in a PopupWindow at the bottom of an activity's decor view,
 * sized to the height of the activity's content frame. A subclass must set contentView before the
 * first show(), because the window is built around that view and the key listener is attached to
 * it. The first show() builds the window once and wires BackKeyListener and PopupDismissListener.
 * Later calls only refresh the height. The shown flag is set by show() and cleared by dismiss()
 * and by PopupDismissListener, which then calls the onDismissed hook.
 */
package com.drararia.push.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.drararia.push.R;

import java.lang.reflect.Field;

public abstract class BottomSheetPopup {
    protected Activity activity;
    protected PopupWindow popupWindow;
    protected View contentView;
    boolean shown = false;
    /**
     * Read only when the window is first built, so setAnimStyle after the first show() has no
     * effect.
     */
    private int animStyle = R.style.popwin_anim_style;

    public BottomSheetPopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示弹窗.
     */
    public void show() {
        // The content frame's current height becomes the window height; it is 0 if the activity
        // has not been laid out yet.
        FrameLayout parent = (FrameLayout) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        if (popupWindow == null) {
            //获取状态栏高度
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int statusBarHeightId = Integer.parseInt(field.get(obj).toString());
                activity.getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getHeight());
            popupWindow.setOutsideTouchable(true);
            // Focusability lets the content view receive key events, which BackKeyListener relies
            // on.
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(animStyle);
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BackKeyListener(this));
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
        } else {
            popupWindow.setHeight(parent.getHeight());
        }
        // Gravity.BOTTOM with zero offsets places the window flush with the bottom of the decor
        // view.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // PopupDismissListener clears this on every dismissal. isShowing() asks the window instead.
        shown = true;
    }

    /**
     * Called by PopupDismissListener after every dismissal; it is empty here so subclasses can
     * override it.
     */
    public void onDismissed() {
    }

    public void setContentView(int layoutResID) {
        contentView = View.inflate(activity, layoutResID, null);
    }

    public View findViewById(int id) {
        // Throws NullPointerException if contentView has not been set yet.
        return contentView.findViewById(id);
    }

    /**
     * 创建视图
     *
     * @return 视图对象.
     */
    public abstract View createView();

    /**
     * Changes FLAG_FULLSCREEN on the activity's window, not the popup's; the OR and AND-NOT leave
     * every other flag as it was.
     */
    public void setFullScreen(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
        }
    }

    /**
     * 是否正在显示
     *
     * @return boolean 是否显示.
     */
    public boolean isShowing() {
        if (popupWindow != null)
            return popupWindow.isShowing();
        return false;
    }

    /**
     * 销毁
     */
    public void dismiss() {
        // Does nothing when the window was never built or is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            shown = false;
        }
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public boolean isShown() {
        return shown;
    }
}
