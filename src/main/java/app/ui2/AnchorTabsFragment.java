/*
 * Shows a window docked to the bottom of the screen with three ranking tabs for one anchor, each
 * tab a RankFragment2 built from a rank type and the anchor id. The anchor id comes from the
 * arguments set by Factory.create and is read lazily. The RoomViewModel is taken from the
 * activity's store, so its billing type is shared with anything else that uses that store.
 * onCreate fills the titles, whose count sizes both the indicator navigator and the pager adapter,
 * and setupIndicator links the tab strip to the pager so that swipes and title clicks stay in
 * step.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.article.RankFragment2;
import app.binding.TabPagerBinding2;
import app.navigation.ImageLoader;
import app.util.DeviceUtils2;
import app.widget.ScalingPageView;

import app.fragment.BaseFragment;

import java.util.ArrayList;

import app.live.model.RoomViewModel;
import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class AnchorTabsFragment extends BaseFragment<TabPagerBinding2> {
    public static final Factory FACTORY = new Factory();
    /**
     * Tab labels in page order. They must be filled before onBindView, because both the navigator
     * count and the pager page count read the size of this list.
     */
    private final ArrayList<String> titles;
    /**
     * Computed on first read from the "anchorId" argument. requireArguments throws if the fragment
     * was built without arguments, and a missing key reads as 0.
     */
    private final Lazy anchorIdLazy;
    private final Lazy viewModelLazy;

    public AnchorTabsFragment() {
        super();
        this.titles = new ArrayList<>();
        this.anchorIdLazy = LazyKt.lazy(new Function0<Long>() {
            @Override
            public final Long invoke() {
                Bundle arguments = requireArguments();
                return arguments.getLong("anchorId");
            }
        });

        // Resolved on first read with the activity's store, extras and factory, so any caller that
        // reads RoomViewModel from the same activity store with the default key gets the same
        // instance.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(RoomViewModel.class),
                new AnchorStoreSupplier(this),
                new AnchorExtrasSupplier(null, this),
                new AnchorFactorySupplier(this)
        );
    }

    /**
     * Accessor used by the navigator adapter; it returns the live list itself, not a copy.
     */
    public static final ArrayList getTitles(AnchorTabsFragment fragment) {
        return fragment.titles;
    }

    public static final AnchorTabsFragment newInstance(long anchorId) {
        return FACTORY.create(anchorId);
    }

    private final long getAnchorId() {
        return ((Number) anchorIdLazy.getValue()).longValue();
    }

    private final RoomViewModel getViewModel() {
        return (RoomViewModel) viewModelLazy.getValue();
    }

    private final void setupIndicator(TabPagerBinding2 binding) {
        MagicIndicator indicator = ((TabPagerBinding2) getBinding()).indicator;
        Intrinsics.checkNotNullExpressionValue(indicator, "mBinding.magicIndicator");
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles over the full width; with every weight at 1 and three
        // titles, each title gets a third.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return getTitles(AnchorTabsFragment.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");

                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed line width set below instead of
                // stretching it to the width of the title.
                pagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                pagerIndicator.setLineHeight(UIUtil.dip2px(context, (double) 5));
                pagerIndicator.setLineWidth(UIUtil.dip2px(context, (double) 8));
                pagerIndicator.setRoundRadius(UIUtil.dip2px(context, (double) 3));
                // Separate interpolators for the start edge and the end edge make the line stretch
                // and then catch up while the pager scrolls.
                pagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                pagerIndicator.setYOffset(DeviceUtils2.dpToPx(1.0F));
                pagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                pagerIndicator.setColors(pagerIndicator.getResources().getColor(R.color.bh));
                return (IPagerIndicator) pagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                Intrinsics.checkNotNullParameter(context, "context");

                final ScalingPageView pageView = new ScalingPageView(context, 0.9F);
                pageView.setText((CharSequence) getTitles(AnchorTabsFragment.this).get(position));
                pageView.setTextSize(18.0F);
                pageView.setNormalColor(pageView.getResources().getColor(R.color.ar));
                pageView.setSelectedColor(pageView.getResources().getColor(R.color.ap));
                pageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // A title click moves the pager to its page, and the indicator follows
                        // through the binding made at the end of this method.
                        bindingOf(AnchorTabsFragment.this).pager.setCurrentItem(position);
                    }
                });
                return (IPagerTitleView) pageView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return (float) 1;
            }
        });
        indicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // the highlighted tab tracks swipes.
        ViewPagerHelper.bind(indicator, ((TabPagerBinding2) this.getBinding()).pager);
    }

    /**
     * Static bridges that let the anonymous classes reach the private id, binding and view model.
     */
    public static final long anchorIdOf(AnchorTabsFragment fragment) {
        return fragment.getAnchorId();
    }

    public static final TabPagerBinding2 bindingOf(AnchorTabsFragment fragment) {
        return fragment.getBinding();
    }

    public static final RoomViewModel viewModelOf(AnchorTabsFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public void onBindView(TabPagerBinding2 binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        this.setupIndicator(binding);
        // The page count is read from titles at bind time, which gives three pages. The function
        // builds each page on demand from its position.
        binding.pager.setAdapter(ImageLoader.createPagerAdapter$default(
                this,
                this.titles.size(),
                null,
                new Function1() {
                    public final Fragment createFragment(int position) {
                        // Position 0 gives rank type 6. Position 1 gives 1 when the billing type
                        // is 0 and 2 otherwise, so billing type 5 builds type 2. Position 2 gives
                        // 3, and any other position falls back to 6. Every page gets the same
                        // anchor id.
                        return (Fragment) (position != 0 ? (position != 1 ?
                                (position != 2 ? RankFragment2.FACTORY.newInstance(6, anchorIdOf(AnchorTabsFragment.this)) :
                                        RankFragment2.FACTORY.newInstance(3, anchorIdOf(AnchorTabsFragment.this))) : RankFragment2.FACTORY.newInstance(viewModelOf(AnchorTabsFragment.this).getBillingType() == 0 ? 1 : 2, anchorIdOf(AnchorTabsFragment.this))) :
                                RankFragment2.FACTORY.newInstance(6, anchorIdOf(AnchorTabsFragment.this)));
                    }

                    @Override
                    public Object invoke(Object position) {
                        return createFragment(((Number) position).intValue());
                    }
                },
                2,
                null
        ));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes bottom gravity, full width and a height of 430 dp to the window layout each time
        // the fragment starts.
        setWindowLayout(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DeviceUtils2.dpToPx(430.0F));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayout(R.layout.j0);
        // Reading the view model here needs the activity, which is attached by the time onCreate
        // runs. The middle title uses the same billing-type test as the second page, so the label
        // and the page type stay matched.
        this.titles.add(this.getString(R.string.wx));
        this.titles.add(this.getString(
                getViewModel().getBillingType() == 0 ? R.string.wz : R.string.rz));
        this.titles.add(this.getString(R.string.a2b));
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the id under the key that anchorIdLazy reads; newInstance delegates to this
         * method.
         */
        public final AnchorTabsFragment create(long anchorId) {
            AnchorTabsFragment fragment = new AnchorTabsFragment();
            Bundle args = new Bundle();
            args.putLong("anchorId", anchorId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
