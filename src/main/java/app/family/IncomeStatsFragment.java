/*
 * Shows writing income and engagement statistics above a tabbed pager. onBind posts a request for
 * WritingData, pushes the result into the header counters through StatsHandler, and reports errors
 * through ThrowableLogger. The tab titles are read lazily from a string array and set the size of
 * both the MagicIndicator navigator and the pager adapter, whose pages come from TabPageFactory.
 * ViewPagerHelper keeps the indicator and pager in step. A scroll listener fades the host toolbar
 * from transparent to white as the header scrolls past a threshold.
 */
package app.family;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ScrollingView;
import androidx.fragment.app.FragmentActivity;

import ui.base.ToolbarActivity;

import app.binding.PagerBinding;
import app.fragment.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.http.RxHttp;

import app.live.model.WritingData;
import jx.lv.gt.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import app.navigation.ImageLoader;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import kotlin.ranges.RangesKt;

import app.util.DeviceUtils2;
import app.util.TextFormatUtils;

import app.widget.NestedScrollCoordinatorLayout;
import app.widget.ScalingPageView;

public final class IncomeStatsFragment extends BaseFragment<PagerBinding> {

	private final Lazy tabTitles = LazyKt.lazy(new LoadTitles());

	@Override
	public void onBind(PagerBinding binding, Bundle savedInstanceState) {
        // lifeOnMain delivers the response on the main thread and disposes the subscription with
        // this fragment's lifecycle, so updateStats runs on the UI thread.
        com.rxjava.rxlife.ObservableLife scope = com.rxjava.rxlife.KotlinExtensionKt.lifeOnMain(RxHttp.post("http://proxy.example/essay/v1/myEssayInfo")
                .toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(WritingData.class))), this);
        Function1 handler = new StatsHandler(binding);
        io.reactivex.rxjava3.functions.Consumer onNext = o -> handler.invoke(o);

        Function1 errorHandler = ThrowableLogger.INSTANCE;
        scope.subscribe(onNext, o -> errorHandler.invoke(o));
        initMagicIndicator(binding);

        // The page count equals the number of titles, so the factory is called with positions 0 to
        // length-1; any position above 2 falls to its default page.
        binding.viewPager.setAdapter(ImageLoader.createPagerAdapter(this, getTabTitles().length, TabPageFactory.INSTANCE));

        // The middle view is pushed down by 40 dp plus the status bar height.
        binding.tabIndicatorView.setMiddleViewMarginTop(DeviceUtils2.dpToPx(40.0F) + DeviceUtils2.getStatusBarHeight());
        binding.tabIndicatorView.addScrollListener(new NestedScrollCoordinatorLayout.SimpleScrollListener() {
            // fades the toolbar background in while the header scrolls away
            @Override
            public void onScrolled2(ScrollingView recyclerView, int dx) {
                int scrollY = binding.tabIndicatorView.getScrollY();
                float scrollLimit = DeviceUtils2.dpToPx(100.0F);
                // progress = (scrollY − 100dp) / 100dp, capped at 1. At 150dp it is 0.5, giving
                // alpha (int)(0.5·255) = 127. At or below 100dp it is at most 0, and the toolbar
                // is made fully transparent. From 200dp on the alpha stays at 255.
                float progress = RangesKt.coerceAtMost(((float)scrollY - scrollLimit) / scrollLimit, 1.0F);
                FragmentActivity activity = IncomeStatsFragment.this.getActivity();
                // The toolbar is changed only when the host activity is a ToolbarActivity;
                // otherwise both branches do nothing.
                ToolbarActivity toolbarActivity = activity instanceof ToolbarActivity ? (ToolbarActivity)activity : null;
                View toolbar = toolbarActivity != null ? toolbarActivity.getToolbar() : null;
                if (progress > 0.0F) {
                    if (toolbar != null) {
                        toolbar.setBackgroundColor(Color.argb((int)(progress * 255), 255, 255, 255));
                    }

                    return;
                }

                if (toolbar != null) {
                    toolbar.setBackgroundColor(0);
                }
            }
        });
    }

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setLayoutId(R.layout.writer_center_fragment);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.c, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_id_collect) {
			ImageLoader.navigate(this, R.id.to_article_collect_fragment);
		}
		return super.onOptionsItemSelected(item);
	}

	private String[] getTabTitles() {
		return (String[])tabTitles.getValue();
	}

	/**
	 * Total counts go into one set of fields, and today's counts are wrapped in the R.string.a1z
	 * format. Every number passes through formatCountThreeDecimals.
	 */
	private void updateStats(PagerBinding binding, WritingData writingData) {
        binding.titleTwo.setText(TextFormatUtils.formatCountThreeDecimals(writingData.getIncome()));

        binding.titleTen.setText(TextFormatUtils.formatCountThreeDecimals(writingData.getReadCount()));
        binding.titleSix.setText(this.getString(R.string.a1z, TextFormatUtils.formatCountThreeDecimals(writingData.getTodayRead())));

        binding.titleNine.setText(TextFormatUtils.formatCountThreeDecimals(writingData.getLikeCount()));
        binding.titleFive.setText(this.getString(R.string.a1z, TextFormatUtils.formatCountThreeDecimals(writingData.getTodayLike())));

        binding.titleEight.setText(TextFormatUtils.formatCountThreeDecimals(writingData.getCommentCount()));
        binding.titleFour.setText(this.getString(R.string.a1z, TextFormatUtils.formatCountThreeDecimals(writingData.getTodayComment())));

        binding.titleSeven.setText(TextFormatUtils.formatCountThreeDecimals(writingData.getCollectCount()));
        binding.titleThree.setText(this.getString(R.string.a1z, TextFormatUtils.formatCountThreeDecimals(writingData.getTodayCollect())));
	}

	/**
	 * The adapter builds one title view per tab, and each title's click moves the pager to its
	 * position. ViewPagerHelper.bind forwards the pager's scroll and selection changes back to the
	 * indicator.
	 */
	private void initMagicIndicator(PagerBinding binding) {
        MagicIndicator indicator = binding.magicIndicator;
		CommonNavigator navigator = new CommonNavigator(getContext());
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {

				return getTabTitles().length;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// MODE_EXACTLY draws the line at the fixed 8 dp width set below rather than the
				// title width; the line is 5 dp high with a 3 dp corner radius.
				LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setYOffset(DeviceUtils2.dpToPx(1.0F));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(indicator.getResources().getColor(R.color.bh));

				return (IPagerIndicator) indicator;
			}

			@Override
			public IPagerTitleView getTitleView(Context context,final int position) {
				ScalingPageView titleView = new ScalingPageView(context, 0.9F);
                titleView.setText(getTabTitles()[position]);
                titleView.setTextSize (16.0F);
                titleView.setNormalColor(titleView.getResources()
						.getColor(R.color.cf));
                titleView.setSelectedColor(titleView.getResources()
						.getColor(R.color.bh));
                titleView.setOnClickListener(view -> {
                    binding.viewPager.setCurrentItem(position);
                });


				return (IPagerTitleView) titleView;
			}
		});

		indicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.magicIndicator ,binding.viewPager);
	}

	/**
	 * Supplies the titles array to LazyKt.lazy; it reads resources, so first access needs an
	 * attached fragment.
	 */
	private final class LoadTitles extends Lambda implements Function0 {

        LoadTitles() {
            super(0);
        }

        @Override
        public final String[] invoke() {
            return IncomeStatsFragment.this.getResources()
                    .getStringArray(R.array.r);
        }
    }

	/**
	 * Holds the binding captured in onBind and casts each emitted item to WritingData before
	 * updating the header.
	 */
	private final class StatsHandler extends Lambda implements Function1 {

        private final PagerBinding binding;

        StatsHandler(PagerBinding binding) {
            super(1);
            this.binding = binding;
        }

        public final void updateWith(WritingData data) {
            IncomeStatsFragment.this.updateStats(binding,data);
        }

        @Override
        public Object invoke(Object data) {
            this.updateWith((WritingData) data);
            return Unit.INSTANCE;
        }
    }
}
