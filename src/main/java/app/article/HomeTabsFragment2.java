/*
 * Hosts the home screen's tab pager. onCreate sets the layout and starts a fetch of the user's
 * detail. onBindView wires the header clicks, builds the tab list, the MagicIndicator title strip
 * and the ViewPager adapter, logs each page selection, and observes a flag that shows or hides the
 * left icon. The tabs list is the shared state: setupTabs fills it, and the navigator adapter, the
 * page listener and the page factory all index into it by position.
 */
package app.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.binding.IndicatorPagerBinding2;
import app.core.ActionLogger;
import app.core.FeatureFlags;
import app.fragment.BaseFragment;
import app.http.RxHttp;
import app.live.model.TabItem;
import app.live.model.UserInfoHolder;
import app.navigation.ImageLoader;
import app.room.GameWebActivity;
import app.room.SearchActivity;
import app.room.TransparentFragmentActivity;
import app.util.DeviceUtils2;
import app.util.ViewLayoutUtils;
import app.widget.ScalingPageView;

import app.api.FansApi;

import java.util.ArrayList;
import java.util.Arrays;

import jx.lv.gt.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class HomeTabsFragment2 extends BaseFragment<IndicatorPagerBinding2> implements View.OnClickListener {
    /**
     * Tabs in page order. setupTabs fills this list before the indicator and adapter are built,
     * because both read its size and its entries by position.
     */
    private final ArrayList<TabItem> tabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.e6);
        // Fetches the current user's detail at creation. UserInfoApplier then copies the result
        // into UserInfoHolder.
        com.rxjava.rxlife.ObservableLife life = com.rxjava.rxlife.KotlinExtensionKt.life(FansApi.INSTANCE.fetchUserDetail(UserInfoHolder.get().getIdx()), this);
        Function1 onUserDetail = UserInfoApplier.INSTANCE;
        // The fetch starts here, before any view exists, and its handler writes only to
        // UserInfoHolder, not to views.
        life.subscribe(o -> applyUserInfo(onUserDetail, o));
    }

    @Override
    public void onBindView(IndicatorPagerBinding2 viewBinding, Bundle savedInstanceState) {
        viewBinding.setClickListener(this);
        ViewLayoutUtils.addDefaultHeight(viewBinding.layout);
        // Fills the tabs list and sets the adapter before the page listener below is attached;
        // that listener looks entries up with tabs.get(position).
        setupTabs(viewBinding);

        viewBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Logs the selected tab's id, not its position; with four tabs, position 3 logs id
                // 4.
                ActionLogger.INSTANCE.logActionA0101(tabs.get(position).getTabId());
            }
        });

        // 按退出游戏状态切换图标显示
        LiveData data = FeatureFlags.getExitGameState();
        // Using the view lifecycle owner detaches the observer when the view is destroyed. The
        // next onBindView then adds a new observer tied to the new binding.
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1 onExitGameState = new VisibilityObserver(viewBinding);
        data.observe(owner, o -> applyVisibility(onExitGameState, o));

    }

    /**
     * Checks that the stored handler is non-null and passes the value to it; applyVisibility does
     * the same for the LiveData observer.
     */
    private static final void applyUserInfo(Function1 handler, Object obj) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }

    private static final void applyVisibility(Function1 handler, Object obj) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(obj);
    }

    private void setupTabs(IndicatorPagerBinding2 binding) {
        // Three fixed tabs with ids 1 to 3. A fourth tab with id 4 is added only for a super
        // manager, so the pager has three or four pages.
        var roomList = new ArrayList<>(Arrays.asList(
                new TabItem(1, getString(R.string.mh)),
                new TabItem(2, getString(R.string.oh)),
                new TabItem(3, getString(R.string.ki)))
        );
        if (UserInfoHolder.get().isSuperManager()) {
            roomList.add(new TabItem(4, getString(R.string.vc)));
        }

        // Clearing before adding stops tabs from piling up when the view is bound again on the
        // same fragment instance.
        tabs.clear();
        tabs.addAll(roomList);

        initMagicIndicator(binding);
        // The page count is tabs.size(). TabFragmentFactory builds each page from roomList, which
        // holds the same items as tabs, so page positions and tab ids line up.
        binding.pager.setAdapter(ImageLoader.createFragmentAdapter$default(this, tabs.size(), null, new TabFragmentFactory(roomList), 2, null));
    }

    private void initMagicIndicator(IndicatorPagerBinding2 $this$initMagicIndicator) {
        MagicIndicator indicator = $this$initMagicIndicator.indicator;
        CommonNavigator navigator = new CommonNavigator(getContext());
        // The adapter reads tabs on every call, so its count and titles follow the list's current
        // contents.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line sizes are given in dp and converted to pixels for the current display: 5 dp
                // tall, 8 dp wide, 3 dp corner radius and a 3 dp vertical offset.
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 8.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setYOffset(DeviceUtils2.dpToPx(3.0f));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // The indicator uses the same colour as a selected title, so the line matches the
                // active tab.
                indicator.setColors(indicator.getResources().getColor(R.color.ap));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                ScalingPageView title = new ScalingPageView(context);
                // Copies the binding into a final local so the click lambda can reach the pager.
                final IndicatorPagerBinding2 indicatorPagerBinding = $this$initMagicIndicator;
                title.setText(tabs.get(index).getTabName());
                title.setTextSize(24.0f);
                title.setNormalColor(title.getResources().getColor(R.color.cf));
                title.setSelectedColor(title.getResources().getColor(R.color.ap));
                // Tapping a title only moves the pager. The indicator then follows through the
                // pager binding set up below.
                title.setOnClickListener(view -> selectTab(indicatorPagerBinding, index, view));
                return title;
            }

            private static final void selectTab(IndicatorPagerBinding2 this_initMagicIndicator, int index, View view) {
                Intrinsics.checkNotNullParameter(this_initMagicIndicator, "$this_initMagicIndicator");
                this_initMagicIndicator.pager.setCurrentItem(index);
            }
        });

        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so swipes move the
        // line and switch the highlighted title.
        ViewPagerHelper.bind($this$initMagicIndicator.indicator, $this$initMagicIndicator.pager);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // View ids that no case lists are ignored.
        switch (v.getId()) {
            case R.id.iv_rank: {
                ActionLogger.logRankClick();
                Intent intent = new Intent(getActivity(), TransparentFragmentActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_search: {
                ActionLogger.logSearchClick();
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_game: {
                openGameWebPage();
                break;
            }
        }
    }

    private void openGameWebPage() {
        ActionLogger.INSTANCE.logActionD0102();
        // The URL is built at click time, so it carries the user's current idx and web token.
        // Orientation 0 and isFull 1 are added as fixed query values on the H5 server path.
        String url = RxHttp.get("/h5/game/index").useH5Server()
                        .add("useridx", UserInfoHolder.get().getIdx())
                .add("token", UserInfoHolder.get().getWebToken())
                .add("orientation", 0)
                .add("isFull", 1).getUrl();

        // WebAdIntentFiller puts the page type and URL into the intent before the activity starts.
        Function1 fillIntent = new WebAdIntentFiller(url);
        Intent intent = new Intent(getActivity(), GameWebActivity.class);
        fillIntent.invoke(intent);
        startActivity(intent);
    }
}
