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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerListener;
import app.banner.BannerViewHolder;
import app.live.model.RoomBanner;

/**
 * A pager of banners (one BannerViewHolder per page) with page dots, that can loop and turn its
 * pages by itself, and reports a tap with the banner's position.
 */
public class BannerView extends FrameLayout {
    public enum Position { LEFT, CENTER_HORIZONTAL, RIGHT }

    /** Makes the holder of one page; a BannerViewHolder. */
    public interface HolderCreator {
        Object createViewHolder();
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RoomBanner> items = new ArrayList<>();
    private HolderCreator creator;
    private BannerListener listener;
    private boolean canLoop = true;
    private long autoPlayInterval;
    private int[] indicatorDrawables;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (pageCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            scheduleAutoPlay();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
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
                updateIndicator(realPosition(position));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BannerView setPages(HolderCreator creator, List<?> data) {
        this.creator = creator;
        items.clear();
        if (data != null) items.addAll((List<RoomBanner>) data);
        pager.setAdapter(new Adapter());
        // Looping starts in the middle so that both directions can be swiped.
        int start = loops() ? (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % items.size() : 0;
        pager.setCurrentItem(start, false);
        buildIndicator();
        scheduleAutoPlay();
        return this;
    }

    public BannerView setData(HolderCreator creator, List<?> data) {
        return setPages(creator, data);
    }

    public BannerView setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            this.canLoop = canLoop;
            if (creator != null) setPages(creator, new ArrayList<>(items));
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
        handler.removeCallbacks(autoPlay);
        if (autoPlayInterval > 0 && items.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, autoPlayInterval);
        }
    }

    private boolean loops() {
        return canLoop && items.size() > 1;
    }

    private int pageCount() {
        return loops() ? Integer.MAX_VALUE : items.size();
    }

    private int realPosition(int page) {
        return items.isEmpty() ? 0 : page % items.size();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorDrawables == null || items.size() < 2) return;
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator(realPosition(pager.getCurrentItem()));
    }

    private void updateIndicator(int current) {
        if (indicatorDrawables == null || indicatorDrawables.length < 2) return;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i))
                    .setImageResource(indicatorDrawables[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private final class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            final int position = realPosition(page);
            BannerViewHolder<RoomBanner> holder = (BannerViewHolder<RoomBanner>) creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, items.get(position));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClick(position);
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
