/*
 * A two-tab screen whose titles come from two string resources added in onCreate. bindView sets up
 * a MagicIndicator navigator whose title count reads the same list, binds it to the ViewPager, and
 * gives the pager an adapter sized by that count with pages from DynamicTabFragmentFactory. Page
 * selections are reported through DynamicTabPageChangeListener. Titles must be filled before
 * bindView, since the adapter's page count is read once there. The add button opens a different
 * dialog depending on the current page.
 */
package app.article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import app.binding.TabPagerBinding;
import app.fragment.BaseFragment;
import app.navigation.ImageLoader;
import app.ui2.AddArticleDf;
import app.ui2.AddDynamicDialog;
import app.util.DeviceUtils2;
import app.util.ViewLayoutUtils;
import app.widget.ScalingPageView;

import jx.lv.gt.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class DynamicTabFragment extends BaseFragment<TabPagerBinding> implements View.OnClickListener {

    /**
     * Tab labels. Their order sets the page indexes, so index 0 and 1 must match the fragments the
     * factory returns for those indexes.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    /**
     * Builds the navigator that draws one scaling title per entry in titles plus a rounded line
     * indicator, then links the indicator to the pager so both stay in step.
     */
    private final void initMagicIndicator(TabPagerBinding tabPagerBinding) {
        MagicIndicator magicIndicator = tabPagerBinding.tabIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return DynamicTabFragment.this.titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                Intrinsics.checkNotNullParameter(context, "context");
                ScalingPageView scalingPageView = new ScalingPageView(context);
                scalingPageView.setText(DynamicTabFragment.this.titles.get(i));
                scalingPageView.setTextSize(22.0f);
                scalingPageView.setNormalColor(scalingPageView.getResources().getColor(R.color.ap));
                scalingPageView.setSelectedColor(scalingPageView.getResources().getColor(R.color.bh));
                final TabPagerBinding tabPagerBinding2 = tabPagerBinding;
                // The lambda captures this title's index i, so tapping title i moves the pager to
                // page i.
                scalingPageView.setOnClickListener(view -> tabPagerBinding2.tabPager.setCurrentItem(i));
                return scalingPageView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                // The line is 8 dp wide and 5 dp high with 3 dp corners, and is drawn 3 dp up from
                // the bottom in the same color as the selected title.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5.0d));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 8.0d));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0d));
                // Accelerating the start and decelerating the end makes the line's two edges move
                // at different rates during a swipe, so it stretches and then shrinks.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setYOffset(DeviceUtils2.dpToPx(3.0f));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Integer.valueOf(linePagerIndicator.getResources().getColor(R.color.bh)));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this bind, swipes would not move the indicator and the selected title would not
        // follow the page.
        ViewPagerHelper.bind(tabPagerBinding.tabIndicator, tabPagerBinding.tabPager);
    }

    @Override
    public void bindView(TabPagerBinding tabPagerBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(tabPagerBinding, "<this>");
        tabPagerBinding.setClickListener(this);
        ViewLayoutUtils.addDefaultHeight(tabPagerBinding.rootLayout);
        initMagicIndicator(tabPagerBinding);
        // Default-argument variant: mask 2 leaves the third argument to its default value
        tabPagerBinding.tabPager.setAdapter(ImageLoader.createPagerAdapter$default(this, this.titles.size(), null, DynamicTabFragmentFactory.INSTANCE, 2, null));
        // Each newly selected page index is passed to the action logger.
        tabPagerBinding.tabPager.addOnPageChangeListener(new DynamicTabPageChangeListener());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.dynamic_fragment);
        // Exactly two titles are added here, so the pager has two pages and the navigator two
        // titles.
        this.titles.add(getString(R.string.iw));
        this.titles.add(getString(R.string.c4));
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the add-dynamic button is handled, and clicks from any other view are ignored.
        if (view.getId() == R.id.iv_add_dynamic) {
            // Page 0 holds DynamicListFragment and opens AddDynamicDialog; any other page opens
            // AddArticleDf.
            if (getBinding().tabPager.getCurrentItem() == 0) {
                // Both dialogs are shown through the child fragment manager, so they are tied to
                // this fragment rather than to the activity.
                new AddDynamicDialog().show(getChildFragmentManager());
            } else {
                new AddArticleDf().show(getChildFragmentManager());
            }
        }
    }
}
