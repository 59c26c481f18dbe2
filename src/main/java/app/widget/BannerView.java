/*
 * Shows a list of items as pages of a LoopViewPager, with a row of dots and optional timed page
 * turns. setPages copies the data into items and builds a fresh BannerPagerAdapter, whose pages
 * report taps as item positions through toRealPosition; the same mapping drives the dots on each
 * page change. Looping is turned on only for two or more items. Auto-play is one Runnable on a
 * main-thread Handler, rescheduled through scheduleAutoPlay whenever the interval, the data or the
 * attachment changes.
 */
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerListener;
import app.banner.ItemFactory;
import app.feed.BannerPagerAdapter;

/**
 * A banner: a LoopViewPager of pages made by an ItemFactory's holders (BannerPagerAdapter), page
 * dots, looping and turning its pages by itself, and reporting a tap with the item's position.
 */
public class BannerView extends FrameLayout {
    public enum Position { LEFT, CENTER_HORIZONTAL, RIGHT }

    private final LoopViewPager pager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper so that autoPlay touches the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The items the adapter is built over; their count decides looping, the number of dots and
     * whether auto-play runs.
     */
    private final List<Object> items = new ArrayList<>();
    private BannerPagerAdapter<Object> adapter;
    private BannerListener listener;
    private boolean canLoop = true;
    private long autoPlayInterval;
    private int[] indicatorDrawables;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                // Going past the last adapter page returns to page 0 instead of asking the pager
                // for a page it does not have.
                if (adapter != null && next >= adapter.getCount()) next = 0;
                pager.setCurrentItem(next, true);
            }
            // Each run posts the next one, so auto-play continues until scheduleAutoPlay's
            // conditions fail or the view is detached.
            scheduleAutoPlay();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new LoopViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the pager page, which may be a looped copy, into the item index that
                // the dots use.
                if (adapter != null) updateIndicator(adapter.toRealPosition(position));
            }
        });
    }

    /** The pages are made by factory's holders, one per item of data. */
    public BannerView setPages(ItemFactory factory, List<?> data) {
        items.clear();
        // A null list counts as no items, which leaves an empty banner with no dots and no
        // auto-play.
        if (data != null) items.addAll(data);
        adapter = new BannerPagerAdapter<Object>(factory, items) {
            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                View view = (View) super.instantiateItem(container, page);
                // Computed once per page as it is created, so a click reports the item index
                // rather than the looped page number.
                final int position = toRealPosition(page);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.onBannerClick(position);
                });
                return view;
            }
        };
        // A single item never loops, even when canLoop is true.
        adapter.setLooping(canLoop && items.size() > 1);
        adapter.setPager(pager);
        pager.setAdapter(adapter);
        // Jumps without animation to the pager's first page for the new adapter.
        pager.setCurrentItem(pager.getFirstItem(), false);
        buildIndicator();
        scheduleAutoPlay();
        return this;
    }

    public BannerView setData(ItemFactory factory, List<?> data) {
        return setPages(factory, data);
    }

    public BannerView setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (adapter != null) {
            adapter.setLooping(canLoop && items.size() > 1);
            adapter.notifyDataSetChanged();
            // After the adapter is told that looping changed, the pager goes back to its first
            // page without animation.
            pager.setCurrentItem(pager.getFirstItem(), false);
        }
        return this;
    }

    /** drawables[0] marks the other pages, drawables[1] the current one. */
    public BannerView setIndicatorDrawable(int[] drawables) {
        this.indicatorDrawables = drawables;
        buildIndicator();
        return this;
    }

    public BannerView setIndicatorGravity(Position position) {
        // The cast holds because the constructor added the indicator with FrameLayout params; the
        // 12dp margins keep the dots off the edges for start and end gravity.
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        int horizontal = position == Position.LEFT ? Gravity.START
                : position == Position.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        lp.leftMargin = lp.rightMargin = dp(12);
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Turns to the next page every interval ms; 0 stops it. */
    public void setAutoPlayInterval(long interval) {
        this.autoPlayInterval = interval;
        scheduleAutoPlay();
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private void scheduleAutoPlay() {
        // Removing first keeps at most one autoPlay pending, however often this is called.
        handler.removeCallbacks(autoPlay);
        // The isAttachedToWindow check prevents posting while detached, and onAttachedToWindow
        // calls this again to resume.
        if (autoPlayInterval > 0 && items.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, autoPlayInterval);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // With no drawables, or with fewer than two items, no dots are shown.
        if (indicatorDrawables == null || items.size() < 2) return;
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Marks the page the pager is on now, so the dots are right after a rebuild.
        updateIndicator(adapter == null ? 0 : adapter.toRealPosition(pager.getCurrentItem()));
    }

    private void updateIndicator(int current) {
        // Needs both drawables: index 0 for the other pages and index 1 for the current one.
        if (indicatorDrawables == null || indicatorDrawables.length < 2) return;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i))
                    .setImageResource(indicatorDrawables[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        // The cast truncates: 8dp at density 2.75 gives 22 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
