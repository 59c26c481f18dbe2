/*
 * Holds a MagicIndicator and a ViewPager supplied by a concrete subclass; nothing in this class
 * links the indicator to the pager.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final MagicIndicator indicator;
    public final ViewPager pager;

    protected TabPagerBinding2(Object obj, View view, int localFieldCount, MagicIndicator indicator, ViewPager pager) {
        super(obj, view, localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }

}
