/*
 * Holds typed references to one layout's app bar, action button, tab area, indicator and pager,
 * each set once by the constructor. It also declares a click-listener variable that a concrete
 * subclass must bind through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.widget.CollapsingOffsetLayout;

public abstract class AppBarPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final CollapsingOffsetLayout tabs;
    public final MagicIndicator indicator;
    public final ViewPager pager;
    /**
     * Starts null, because nothing in this class assigns it; setClickHandler in a subclass is
     * where a listener is expected to arrive.
     */
    protected View.OnClickListener mClickHandler;

    protected AppBarPagerBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Button actionButton, CollapsingOffsetLayout tabs, MagicIndicator indicator, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.tabs = tabs;
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
