/*
 * Keeps a Material TabLayout and a ViewPager as final fields set by the protected constructor.
 * Nothing here links the tabs to the pager, so callers must do that, for example with
 * TabLayout.setupWithViewPager.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    protected TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
