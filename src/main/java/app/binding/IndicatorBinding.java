/*
 * Stores a MagicIndicator, a ConstraintLayout and a ViewPager from one bound layout as final
 * fields, set once by the subclass constructor. No binding variables are declared, so any link
 * between indicator and pager is made by the code using these fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorBinding extends ViewDataBinding {

    public final MagicIndicator indicator;
    public final ConstraintLayout layout;
    public final ViewPager pager;

    protected IndicatorBinding(Object binding, View view, int variable, MagicIndicator indicator, ConstraintLayout layout, ViewPager pager)
    {
        super(binding, view, variable);
        this.indicator = indicator;
        this.layout = layout;
        this.pager = pager;
    }
}
