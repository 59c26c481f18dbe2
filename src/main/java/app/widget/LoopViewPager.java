package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.feed.BannerPagerAdapter;

/**
 * The pager of a looping banner: its BannerPagerAdapter repeats the items, and when the pager
 * reaches the first or the last page it is moved to the same item one round inside
 * (getFirstItem / getLastItem), so that it can go on in both directions.
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int realCount() {
        return getAdapter() instanceof BannerPagerAdapter ? ((BannerPagerAdapter<?>) getAdapter()).realCount() : 0;
    }

    private boolean looping() {
        return getAdapter() != null && getAdapter().getCount() > realCount();
    }

    /** The page showing the first item, one round in from the start. */
    public int getFirstItem() {
        return looping() ? realCount() : 0;
    }

    /** The page showing the last item, one round in from the end. */
    public int getLastItem() {
        if (getAdapter() == null) return 0;
        int count = getAdapter().getCount();
        return looping() ? count - realCount() - 1 : count - 1;
    }
}
