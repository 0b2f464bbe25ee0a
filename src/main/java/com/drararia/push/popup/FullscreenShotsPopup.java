/*
 * Shows a list of image URLs as full-screen pages in a ViewPager, starting at a given index, with
 * a circle indicator placed under the images. The constructor stores the index and the list before
 * calling createView, which needs both. createView inflates the layout and builds one centred
 * ImageView page per URL, then loads each image through the shared ImageLoader and hands the pages
 * to ShotsPagerAdapter. Tapping any image dismisses the popup, and page changes from the indicator
 * go to ShotsPageChangeListener.
 */
package com.drararia.push.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drararia.push.R;
import com.drararia.push.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FullscreenShotsPopup extends BottomSheetPopup implements View.OnClickListener {
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    private List<View> pageViews;
    private LinearLayout pageContainer;
    /**
     * The starting page; it is given to both the pager and the indicator so they agree.
     */
    int currentIndex = 0;
    private List<String> imageUrls = null;
    private ShotsPagerAdapter pagerAdapter = null;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public FullscreenShotsPopup(Activity activity, int currentPosition, List<String> imageUrls) {
        super(activity);
        this.currentIndex = currentPosition;
        this.imageUrls = imageUrls;
        createView();
    }

    @Override
    public View createView() {
        setContentView(R.layout.fullscreen_shots_layout);
        // Loading, empty-URL and failed images all show the same default icon. RGB_565 uses two
        // bytes per pixel, half of what ARGB_8888 uses.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_icon)
                .showImageForEmptyUri(R.drawable.default_icon)
                .showImageOnFail(R.drawable.default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(
                        com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageViews = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();

        //设置图片
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The white background shows through this padding as a frame, because FIT_XY scales the
        // image only into the area inside the padding.
        int padding = (int) activity.getResources().getDimension(R.dimen.dip5);
        // An empty list gives a pager with no pages; a null list throws NullPointerException here.
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setOnClickListener(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Width is 85% of the screen width, and height is width / 3 * 5 using integer
            // division, which gives a 3:5 portrait box; on a 1080-pixel-wide screen that is 918 by
            // 1530.
            imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (screenWidth * 0.85f), (int) (screenWidth * 0.85f) / 3 * 5));
            imageView.setBackgroundColor(Color.WHITE);
            // Ids start at 1000 and rise with the position, so each image gets a distinct id.
            imageView.setId(1000 + i);
            imageView.setPadding(padding, padding, padding, padding);
            // Each image gets its own full-size, centred LinearLayout as its page; the field ends
            // up holding only the last page built.
            pageContainer = new LinearLayout(activity);
            pageContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageContainer.setGravity(Gravity.CENTER);
            imageLoader.displayImage(imageUrls.get(i), imageView, displayOptions);
            pageContainer.addView(imageView);
            pageViews.add(pageContainer);
        }
        pagerAdapter = new ShotsPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // This comes after setAdapter because the pager cannot select a page until it has an
        // adapter with pages.
        viewPager.setCurrentItem(currentIndex);
        indicator.setViewPager(viewPager);
        indicator.setCurrentItem(currentIndex);
        indicator.setFillColor(Color.parseColor("#ffae00"));
        indicator.setStrokeColor(Color.parseColor("#b6b6b6"));
        indicator.setRadius(activity.getResources().getDimension(R.dimen.dip5));
        // The cast assumes the indicator sits inside a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        // Top margin is half the screen height plus half an image height at the pages' 85% width. On
        // 1080x1920 this is 960 + 918 / 3 * 5 / 2 = 960 + 765 = 1725.
        layoutParams.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 2 + (int) (screenWidth * 0.85f) / 3 * 5 / 2;
        indicator.setLayoutParams(layoutParams);
        indicator.setOnPageChangeListener(new ShotsPageChangeListener(this));
        return contentView;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * viewpager适配器
     */
    private class ShotsPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ShotsPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the same view that instantiateItem added. Pages are built once and only
            // attached and detached, never recreated.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page object is the view itself, which is why isViewFromObject can compare by
            // identity.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
