/*
 * Builds a two-tab home screen: a tab strip of titles above a page pager, kept in step with each
 * other. The title list is created lazily from two string resources, and its size sets both the
 * number of tabs in the navigator and the number of pages in the pager adapter. PageFactory turns
 * each pager position into its fragment. Tapping a title moves the pager through selectPage, and
 * ViewPagerHelper passes pager scrolls back to the indicator so the underline follows the swipe.
 */
package app.article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import app.binding.IndicatorBinding;
import app.fragment.BaseFragment;
import app.navigation.ImageLoader;
import app.util.DeviceUtils2;
import app.util.ViewLayoutUtils;
import app.widget.ScalingPageView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import jx.lv.gt.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class HomeTabsFragment extends BaseFragment<IndicatorBinding> {
    /**
     * Built on first use by TitlesProvider, which calls getString; Fragment resources need an
     * attached context, so the list must not be read before the fragment is attached.
     */
    private final Lazy titles;

    public HomeTabsFragment() {
        this.titles = LazyKt.lazy(new TitlesProvider());
    }

    /**
     * Click handler for a title: index is that title's position, and moving the pager also moves
     * the indicator through the ViewPagerHelper binding.
     */
    private static void selectPage(IndicatorBinding indicatorBinding, int index, View it) {
        Intrinsics.checkNotNullParameter(indicatorBinding, "$this_initMagicIndicator");
        indicatorBinding.pager.setCurrentItem(index);
    }

    @Override
    public void bindView(final IndicatorBinding indicatorBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(indicatorBinding, "<this>");
        ViewLayoutUtils.addDefaultHeight(indicatorBinding.layout);
        MagicIndicator magicIndicator = indicatorBinding.indicator;
        // getContext() is non-null here because bindView runs while the fragment's view is being
        // set up.
        final CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the same list as the pager's page count, so tab i
                // always matches page i.
                return getTitleList().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Mode 2 is the library's fixed-width mode, so the 8dp line width below is used
                // instead of the title's width.
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // The line's leading edge accelerates and its trailing edge decelerates, so during
                // a swipe the line stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setYOffset(DeviceUtils2.dpToPx(3.0F));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(indicator.getResources().getColor(R.color.bh));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                ScalingPageView titleView = new ScalingPageView(context);
                // index runs from 0 to getCount() - 1, so it always falls inside the two-item
                // list.
                titleView.setText((CharSequence) getTitleList().get(index));
                titleView.setTextSize(24.0F);
                titleView.setNormalColor(titleView.getResources().getColor(R.color.cf));
                titleView.setSelectedColor(titleView.getResources().getColor(R.color.bh));
                // The lambda captures this title's index, so each title jumps to its own page.
                titleView.setOnClickListener(view -> selectPage(indicatorBinding, index, view));
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding runs after setNavigator so pager scroll and selection events reach a navigator
        // that has its tabs.
        ViewPagerHelper.bind(indicatorBinding.indicator, indicatorBinding.pager);
        // The page count matches the title count, and PageFactory supplies the fragment for each
        // position.
        indicatorBinding.pager.setAdapter(ImageLoader.createPagerAdapter$default(this, getTitleList().size(), null, PageFactory.INSTANCE, 2, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the fragment creates its view, so the layout is chosen before
        // bindView is called.
        setLayout(R.layout.fy);
    }

    private final List<String> getTitleList() {
        // The first call runs TitlesProvider; later calls return the same cached list.
        return (List) titles.getValue();
    }

    /**
     * Supplies the tab titles; the list order sets the tab order, so the first title labels page
     * 0.
     */
    private final class TitlesProvider extends Lambda<List<String>> implements Function0<List<String>> {
        TitlesProvider() {
            super(0);
        }

        @Override
        public final List<String> invoke() {
            return CollectionsKt.mutableListOf(new String[]{getString(R.string.r_), getString(R.string.h_)});
        }
    }

    // Builds the fragment shown on each page of the pager.
    private static final class PageFactory extends Lambda implements Function1 {
        /**
         * PageFactory keeps no state, so one shared instance serves every pager.
         */
        static final PageFactory INSTANCE = new PageFactory();

        PageFactory() {
            super(1);
        }

        public final Fragment create(int position) {
            // Position 0 is the message list; every other position gets the contacts' tabs.
            return position == 0 ? new MessageFragment() : new TabsFragment();
        }

        @Override
        public Object invoke(Object o) {
            // The pager adapter passes the position boxed as a Number; it is unboxed before the
            // fragment is chosen.
            return create(((Number) o).intValue());
        }
    }
}
