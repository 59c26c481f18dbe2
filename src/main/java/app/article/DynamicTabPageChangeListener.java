/*
 * Reports each selected ViewPager page index to ActionLogger; the other page callbacks keep
 * SimpleOnPageChangeListener's empty defaults.
 */
package app.article;

import androidx.viewpager.widget.ViewPager;

import app.core.ActionLogger;

public final class DynamicTabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    DynamicTabPageChangeListener() {
    }

    @Override
    public void onPageSelected(int i2) {
        ActionLogger.INSTANCE.logActionC0101Or0102(i2);
    }
}
