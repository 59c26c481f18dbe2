/*
 * Abstract binding base that holds a Material TabLayout and an androidx ViewPager as final fields
 * without linking them, so connecting the two is left to the code that uses the fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * TabPagerBinding8 - ViewPager/TabLayout 数据绑定基类
 * 特征: viewPager, tabLayout
 */
public abstract class TabPagerBinding8 extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabPagerBinding8(Object bindingComponent, View root, int viewCount,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, viewCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
