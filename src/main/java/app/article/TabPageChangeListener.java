/*
 * Reports each selected pager position to ActionLogger; scroll and state callbacks keep the empty
 * defaults of SimpleOnPageChangeListener.
 */
package app.article;

import androidx.viewpager.widget.ViewPager;

import app.core.ActionLogger;

public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    TabPageChangeListener() {}

    @Override
    public void onPageSelected(int position) {
        ActionLogger.INSTANCE.logActionA01034Or6(position);
    }
}
