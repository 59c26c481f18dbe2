/*
 * Builds a tabbed screen whose titles come from a string array: a MagicIndicator navigator draws
 * one title view per entry plus a short line indicator, and a ViewPager holds one rank fragment
 * per title. onCreate sets the layout, then onBindView wires the indicator, binds it to the pager
 * with ViewPagerHelper, installs the pager adapter and logs page selections. The title array
 * length drives both the navigator count and the pager adapter count, so tabs and pages stay the
 * same in number.
 */
package app.article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.binding.IndicatorPagerBinding;
import app.fragment.BaseFragment;
import app.navigation.ImageLoader;
import app.util.DeviceUtils2;
import app.util.ViewLayoutUtils;
import app.widget.ScalingPageView;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class CategoryTabsFragment extends BaseFragment<IndicatorPagerBinding> {
    /**
     * Holds the title array, read from resources on first access; that first access must come
     * after the fragment is attached, which onBindView satisfies.
     */
    private final Lazy titles$delegate;

    public CategoryTabsFragment() {
        titles$delegate = LazyKt.lazy(() -> getResources().getStringArray(R.array.n));
    }

    private final String[] getTitles() {
        return (String[])titles$delegate.getValue();
    }

    private final void setupIndicator(IndicatorPagerBinding binding) {
        MagicIndicator indicator = binding.indicator;
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTitles().length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 8 dp width set below rather than
                // matching the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 8.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setYOffset(DeviceUtils2.dpToPx(1.0f));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(linePagerIndicator.getResources().getColor(R.color.ap));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Each title view is built with a 0.9 factor and given a normal and a selected
                // color; tapping it moves the pager to the same index, so tab and page positions
                // match one to one.
                ScalingPageView scalingPageView = new ScalingPageView(context, 0.9f);
                scalingPageView.setText(getTitles()[index]);
                scalingPageView.setTextSize(18f);
                scalingPageView.setNormalColor(scalingPageView.getResources().getColor(R.color.as));
                scalingPageView.setSelectedColor(scalingPageView.getResources().getColor(R.color.ap));
                scalingPageView.setOnClickListener(view -> getBinding().viewPager.setCurrentItem(index));
                return scalingPageView;
            }
        });
        indicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swipes
        // move the line and change the highlighted title.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    @Override
    public void onBindView(IndicatorPagerBinding binding, Bundle savedState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        ViewLayoutUtils.addDefaultHeight(binding.rootLayout);
        setupIndicator(binding);
        // The adapter gets one page per title and asks RankTabFragmentFactory for each page's
        // fragment by position.
        binding.viewPager.setAdapter(ImageLoader.createPagerAdapter$default(this, getTitles().length, null, RankTabFragmentFactory.INSTANCE, 2, null));
        binding.backgroundImage.setOnClickListener(this::onBackClicked);
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.j2);
    }

    private final void onBackClicked(View view) {
        // Tapping the background image closes the whole hosting activity, not just this fragment.
        requireActivity().finish();
    }
}
