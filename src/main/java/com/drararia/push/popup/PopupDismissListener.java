/*
 * Keeps a bottom-sheet popup's shown flag in step with its window and runs its onDismissed hook
 * after every dismissal.
 */
package com.drararia.push.popup;

import android.widget.PopupWindow;

/**
 * 弹出框销毁监听
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BottomSheetPopup owner;

    PopupDismissListener(BottomSheetPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.shown = false;
        owner.onDismissed();
    }
}
