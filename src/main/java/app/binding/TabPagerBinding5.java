/*
 * Gives typed access to a TabLayout and a ViewPager passed in by a subclass. Nothing here connects
 * the two, so tab selection and paging stay independent unless code outside this class links them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding5 extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabPagerBinding5(Object bindingComponent, View root, int localFieldCount,
                               TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
