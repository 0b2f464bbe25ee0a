/*
 * Lets the back key close a bottom-sheet popup, but only after that popup's window has been
 * created.
 */
package com.drararia.push.popup;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键监听
 */
class BackKeyListener implements View.OnKeyListener {
    final BottomSheetPopup owner;

    BackKeyListener(BottomSheetPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && owner.popupWindow != null) {
            owner.dismiss();
        }
        // Returns false, so the key event is never consumed here.
        return false;
    }
}
