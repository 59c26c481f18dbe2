/*
 * Stores a RadioGroup, an ImageView and a ViewPager2 of one bound layout, and exposes the pager
 * under a second final field, viewPager2.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabPagerBinding6 extends ViewDataBinding {

    public final RadioGroup group;
    public final ImageView icon;
    public final ViewPager2 pager;
    // the names the screens read these views under
    public final ViewPager2 viewPager2;

    protected TabPagerBinding6(Object binding, View view, int variable, RadioGroup group, ImageView icon, ViewPager2 pager)
    {
        super(binding, view, variable);
        this.group = group;
        this.icon = icon;
        this.pager = pager;
        // Both final fields hold the same ViewPager2, so either name reaches one pager.
        this.viewPager2 = pager;
    }
}
