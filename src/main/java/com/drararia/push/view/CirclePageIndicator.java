/*
 * A View that draws one circle per ViewPager page, three radii apart and centred horizontally.
 * Every circle is outlined and the current one is also filled. setViewPager makes this view the
 * pager's listener, and onPageSelected moves the fill and forwards each callback to an optional
 * second listener. Size depends on page count and radius, so those request layout while colour or
 * page changes only redraw.
 */
package com.drararia.push.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per page of a ViewPager, the current page filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled circle. It is not checked against the page count, so an out-of-range
     * value fills no circle.
     */
    private int currentItem;
    /**
     * Radius in pixels, used as given with no density scaling.
     */
    private float radius = 3;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This replaces whatever listener was set on the pager the same way. Other code that needs
        // pager events should use this view's setOnPageChangeListener to have them forwarded.
        viewPager.setOnPageChangeListener(this);
        requestLayout();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        // Zero pages when no pager or adapter is set. Then nothing is drawn and the measured width
        // is only the padding.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles three radii apart, centred across the view.
        int count = getCount();
        float step = radius * 3;
        // With 3 pages, radius 3 and width 100, step is 9 and left is 50 - 9 = 41, so the centres
        // are 41, 50 and 59.
        float left = getWidth() / 2f - (count - 1) * step / 2;
        // The top padding plus one radius plus 1 pixel centres the circles in the 2-pixel-taller
        // height from onMeasure.
        float cy = getPaddingTop() + radius + 1;
        for (int i = 0; i < count; i++) {
            // The fill is drawn first so the stroke outline stays on top.
            if (i == currentItem) {
                canvas.drawCircle(left + i * step, cy, radius, fillPaint);
            }
            canvas.drawCircle(left + i * step, cy, radius, strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three radii per page, truncated to int. For example, 3 pages at radius 3 ask for 27
        // pixels plus padding, and resolveSize then fits this to the parent's spec.
        int width = (int) (getCount() * radius * 3) + getPaddingLeft() + getPaddingRight();
        // One diameter plus 2 pixels, for example 8 at radius 3, plus vertical padding.
        int height = (int) (radius * 2) + 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
