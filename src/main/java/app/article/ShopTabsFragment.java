/*
 * Hosts a tabbed pager of shop list pages below an app bar. Tab titles come from a string array
 * resource that is read once, lazily, and their count sets both the number of tabs and the number
 * of pages. setupIndicator builds a MagicIndicator navigator whose titles switch the pager when
 * tapped, then links it to the pager. bindView installs a pager adapter fed by PageFactory and a
 * PageChangeListener. A click on the more button opens a coin shop web page.
 */
package app.article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.binding.AppBarPagerBinding;
import app.fragment.BaseFragment;
import app.http.RxHttp;
import app.navigation.ImageLoader;
import app.room.WebActivity;
import app.util.DeviceUtils2;
import app.util.WebLauncher;
import app.widget.ScalingPageView;

import jx.lv.gt.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class ShopTabsFragment extends BaseFragment<AppBarPagerBinding> implements View.OnClickListener {
    /**
     * getResources needs the fragment to be attached. The first read happens in bindView, once a
     * view exists.
     */
    private final Lazy stringArrayLazy = LazyKt.lazy(new Function0<String[]>() {
        @Override
        public final String[] invoke() {
            return ShopTabsFragment.this.getResources().getStringArray(R.array.c);
        }
    });

    private final String[] getTitles() {
        return (String[]) stringArrayLazy.getValue();
    }

    private final void setupIndicator(final AppBarPagerBinding binding) {
        MagicIndicator postBarNavigation = binding.indicator;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode on, every title reports weight 1 from getTitleWeight, so the tabs get
        // equal shares of the width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTitles().length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 5.0d));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 8.0d));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0d));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setYOffset(DeviceUtils2.dpToPx(3.0f));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(linePagerIndicator.getResources().getColor(R.color.bh));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                ScalingPageView simplePagerTitleView = new ScalingPageView(context, 0.9f);
                // The navigator asks for indices below getCount, which is the titles length, so
                // this lookup stays in range.
                simplePagerTitleView.setText(getTitles()[index]);
                simplePagerTitleView.setTextSize(14.0f);
                simplePagerTitleView.setNormalColor(simplePagerTitleView.getResources().getColor(R.color.cf));
                simplePagerTitleView.setSelectedColor(simplePagerTitleView.getResources().getColor(R.color.bh));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Each listener captures its own index, so tapping tab i moves the pager
                        // to page i. The binding is looked up at click time.
                        ShopTabsFragment.this.getBinding().pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        postBarNavigation.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection callbacks to the indicator, keeping
        // the highlight in step with swipes.
        ViewPagerHelper.bind(binding.indicator, binding.pager);
    }

    @Override
    public void bindView(AppBarPagerBinding appBarPagerBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(appBarPagerBinding, "<this>");
        final AppBarPagerBinding binding = appBarPagerBinding;
        binding.setClickHandler(this);
        setupIndicator(binding);
        // There is one page per title, and PageFactory builds each page from its position. Any
        // title past index 4 would get the position-0 fragment type.
        binding.pager.setAdapter(ImageLoader.createPagerAdapter$default(this, getTitles().length, null, PageFactory.INSTANCE, 2, null));
        // Every page change re-expands the app bar and shows the action button only on page 2.
        binding.pager.addOnPageChangeListener(new PageChangeListener(binding));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.av);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the more button is handled. Clicks with any other id do nothing.
        if (view.getId() == R.id.bt_more) {
            // A new URL is built on every click, targeting the billing server path with isFull set
            // to 1 and a token from WebLauncher.buildEncryptedParams.
            String url = RxHttp.get("/H5/Father/CoinShop").useBillingServer().add("isFull", 1).add("token", WebLauncher.buildEncryptedParams()).getUrl();
            startActivity(WebActivity.createIntent(getContext(), url));
        }
    }
}
