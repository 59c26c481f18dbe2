/*
 * Holds seven views of one bound layout, a Barrier, three ImageViews, a MagicIndicator, a
 * ConstraintLayout and a ViewPager, plus a click-listener variable. The constructor stores every
 * view once. setClickListener is abstract, so a subclass decides which views get the listener and
 * when the binding refreshes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding2 extends ViewDataBinding {

    /**
     * Last listener given to setClickListener, protected so the subclass can read it when a click
     * arrives.
     */
    protected View.OnClickListener clickListener;
    public final Barrier badge;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView moreIcon;
    public final MagicIndicator indicator;
    public final ConstraintLayout layout;
    public final ViewPager pager;

    /**
     * leftIcon, rightIcon and moreIcon share the ImageView type, so argument order alone keeps
     * each on its intended view.
     */
    protected IndicatorPagerBinding2(Object binding, View view, int variable, Barrier badge, ImageView leftIcon, ImageView rightIcon, ImageView moreIcon, MagicIndicator indicator, ConstraintLayout layout, ViewPager pager)
    {
        super(binding, view, variable);
        this.badge = badge;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.moreIcon = moreIcon;
        this.indicator = indicator;
        this.layout = layout;
        this.pager = pager;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
