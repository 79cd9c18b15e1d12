/*
 * Puts the pages on a plain ViewPager with no extra wrap-around pages, so a swipe stops at either
 * end, unlike the library, which loops endlessly.
 */
package com.donkingliang.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CustomBanner library (com.donkingliang.banner), which no registry serves here.
 * Written from its callers: a pager of pages made by a ViewCreator (setPages), an indicator of dots
 * (style, gravity, spacing), auto-turning every given ms (startTurning) and its stop (stopTurning),
 * and a page click listener.
 */
public class CustomBanner<T> extends FrameLayout {

    /** Makes a page's view and fills it with the page's data. */
    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    /** Told of a tap on a page. */
    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }

    public enum IndicatorGravity {CENTER}

    public enum IndicatorStyle {NONE, ORDINARY}

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> data = new ArrayList<>();
    private ViewCreator<T> creator;
    private OnPageClickListener<T> clickListener;
    private int dotSpacing;
    private long interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With 3 pages, page 2 turns to (2+1)%3 = 0, a smooth scroll back across every page
            // rather than the library's forward loop. With one page or none nothing moves, but the
            // timer keeps rescheduling.
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
            handler.postDelayed(this, interval);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    /** Sets the pages: one per item of list, made and filled by creator. */
    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> list) {
        this.creator = creator;
        this.data = list;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = CustomBanner.this.creator.createView(getContext(), position);
                CustomBanner.this.creator.updateUI(getContext(), page, position, data.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) clickListener.onPageClick(position, data.get(position));
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        return this;
    }

    /** Indicator style: NONE hides the dots, ORDINARY shows one dot per page. */
    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        indicator.setVisibility(style == IndicatorStyle.NONE ? GONE : VISIBLE);
        return this;
    }

    public CustomBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        // The gravity argument is ignored and the dots are always centred, while the library can
        // also place them at the left or right.
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    /** Space in pixels between two dots. */
    public CustomBanner<T> setIndicatorInterval(int spacing) {
        dotSpacing = spacing;
        buildDots();
        return this;
    }

    /** Turns to the next page every intervalMs milliseconds, back to the first after the last. */
    public CustomBanner<T> startTurning(long intervalMs) {
        interval = intervalMs;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, interval);
        return this;
    }

    /** Stops turning. */
    public CustomBanner<T> stopTurning() {
        handler.removeCallbacks(turn);
        return this;
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        clickListener = listener;
    }

    private void buildDots() {
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            dot.setAlpha(i == pager.getCurrentItem() ? 1f : 0.4f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : dotSpacing;
            indicator.addView(dot, params);
        }
    }
}
