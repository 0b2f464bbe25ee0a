/*
 * Copies each page index the ViewPager selects into the owning FullscreenShotsPopup's
 * currentIndex, so the popup's index follows the pager.
 */
package com.drararia.push.popup;

import android.support.v4.view.ViewPager;

/**
 * 图片翻页监听
 */
class ShotsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FullscreenShotsPopup owner;

    ShotsPageChangeListener(FullscreenShotsPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.currentIndex = position;
    }
}
