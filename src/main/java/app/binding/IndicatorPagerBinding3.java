/*
 * Pairs a MagicIndicator with a ViewPager from one layout as typed fields; the constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, keeps both
 * views as given and does nothing to link the two.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 指示器
 */
public abstract class IndicatorPagerBinding3 extends ViewDataBinding {

    public final MagicIndicator indicator;

    public final ViewPager pager;

    protected IndicatorPagerBinding3(
            Object bindingComponent,
            View view,
            int localFieldCount, MagicIndicator indicator, ViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }

}
