/*
 * Holds typed references to a layout's root, background image, MagicIndicator and ViewPager, which
 * a subclass supplies after inflating the layout. The indicator and the pager are separate fields,
 * and nothing here links them, so any coupling between the two has to be set up by code outside
 * this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backgroundImage;
    public final MagicIndicator indicator;
    public final ViewPager viewPager;

    protected IndicatorPagerBinding(Object bindingComponent, View root, int localFieldCount,
                                    ConstraintLayout rootLayout, ImageView backgroundImage,
                                    MagicIndicator indicator, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
