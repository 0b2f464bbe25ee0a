/*
 * A FrameLayout with only the constructor that layout inflation calls, and no behaviour of its
 * own.
 */
package com.drararia.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BrowserView extends FrameLayout {
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
