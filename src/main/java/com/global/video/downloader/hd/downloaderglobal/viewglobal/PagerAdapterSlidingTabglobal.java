/*
 * Builds one TextView tab for each page of a ViewPager's adapter and draws a bar under the tab of
 * the selected page. setViewPager installs this strip's own listener on the pager, rebuilds the
 * tabs from the adapter and reads the current page. After that, each selection updates
 * selected_position and redraws, and every pager callback is also forwarded to the listener given
 * to setOnPageChangeListener. Text colour and the expand flag are read only while tabs are built,
 * so set them before setViewPager. The indicator colour can change at any time.
 */
package com.global.video.downloader.hd.downloaderglobal.viewglobal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab a page, titled by the adapter's getPageTitle, with a bar in
 * the indicator colour under the selected tab. A tap on a tab selects its page.
 */
public class PagerAdapterSlidingTabglobal extends LinearLayout {
    private final Paint indicator_paint = new Paint();
    /**
     * Three density-independent pixels in device pixels, truncated: 6 px at density 2.0, and 4 px
     * at 1.5 (from 4.5).
     */
    private final int indicator_height;
    private int text_color;
    private boolean should_expand;
    private int selected_position;
    /**
     * Gets every pager callback after the strip has handled it; null means callbacks stop at the
     * strip.
     */
    private ViewPager.OnPageChangeListener delegate_listener;

    public PagerAdapterSlidingTabglobal(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator_height = (int) (3 * getResources().getDisplayMetrics().density);
        // A LinearLayout skips onDraw by default, and without this call the indicator bar would
        // never be painted.
        setWillNotDraw(false);
    }

    public void setIndicatorColor(int color) {
        indicator_paint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        text_color = color;
    }

    /**
     * With true the tabs share the strip's width; set it before setViewPager.
     */
    public void setShouldExpand(boolean shouldExpand) {
        should_expand = shouldExpand;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate_listener = listener;
    }

    public void setViewPager(final ViewPager pager) {
        // This replaces any listener already on the pager. Callers that need page events register
        // through setOnPageChangeListener, which still receives every callback.
        pager.setOnPageChangeListener(new PageListener());
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Horizontal tab padding is four indicator heights, e.g. 24 px at density 2.0.
        int padding = 4 * indicator_height;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of i is captured by the click listener, so each tab selects its own
            // page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(text_color);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Expanded tabs get width 0 and weight 1, so two tabs each take half the strip.
            // Otherwise each tab is as wide as its text plus padding.
            addView(tab, should_expand ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Picks up the page already showing, which no selection callback reports.
        selected_position = pager.getCurrentItem();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null when selected_position is past the last tab, e.g. with an empty
        // adapter, and then no bar is drawn.
        View tab = getChildAt(selected_position);
        if (tab != null) {
            // The bar spans the selected tab from its left to its right edge, in the bottom
            // indicator_height pixels of the strip. It jumps on selection and does not follow
            // scroll offsets.
            canvas.drawRect(tab.getLeft(), getHeight() - indicator_height, tab.getRight(), getHeight(), indicator_paint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate_listener != null) {
                delegate_listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The position is updated before invalidate so that the redraw places the bar under
            // the new tab.
            selected_position = position;
            invalidate();
            if (delegate_listener != null) {
                delegate_listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate_listener != null) {
                delegate_listener.onPageScrollStateChanged(state);
            }
        }
    }
}
