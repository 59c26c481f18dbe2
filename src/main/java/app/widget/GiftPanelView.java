/*
 * A sliding gift picker for a live room, with one tab per gift category plus a bag tab. After
 * inflation it binds its child views, appends a bag tab (id 9999) to the cached tabs, and builds
 * one GiftPagerView grid per tab inside an outer ViewPager. If the cache is empty, it first
 * fetches the tabs and gifts from FansApi. A RadioGroup of dots follows the inner page of the
 * current tab. Tapping a gift selects it, steps its send count through a list of choices, and
 * shows its description for a short time. The send, balance, bag and VIP taps are routed through
 * OnGiftListener or start activities, and rises in the coin balance from UserInfoHolder float up
 * as "+N" labels.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rxjava.rxlife.RxLife;

import app.api.FansApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.ActionLogger;
import app.core.AppConfig;
import app.core.GiftCache;
import app.live.model.BagItem;
import app.live.model.ConfigType;
import app.live.model.GiftPanel;
import app.live.model.GiftRecord;
import app.live.model.ShopGoodsItem;
import app.live.model.TabItem;
import app.live.model.UserInfoHolder;
import app.room.BagActivity;
import app.room.WebActivity;
import app.barrage.GiftPagerView;
import app.feed.TabPagerAdapter;
import app.util.CommonUtils;
import app.util.DeviceUtils2;
import app.util.ToastUtils;
import app.util.ViewLayoutUtils;
import app.util.WebLauncher;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.http.RxHttp;

import jx.lv.gt.R;

import ui.binding.OnItemClickListener;

/**
 * The tabs, gridPages and giftsByTab structures are read together by position: the outer pager's
 * page at position i is expected to show the grid for tabs.get(i).
 */
public class GiftPanelView extends RelativeLayout implements View.OnClickListener, OnItemClickListener<GiftRecord> {
    private Context context;
    private LinkedHashMap<TabItem, List<GiftRecord>> giftsByTab;
    private Handler handler = new Handler();
    /**
     * A 1-based index into the count choices of the selected gift. The value 0 means no choice has
     * been taken yet, so the next tap lands on the first choice.
     */
    private int countIndex = 0;
    private OnGiftListener giftListener;
    private Button sendButton;
    private TextView billCountView;
    private GiftRecord selectedGift;
    private SlidingTabLayout tabLayout;
    private TextView giftInfoView;
    /**
     * The grid cell that was last tapped. onItemClick uses it to return the previous cell to its
     * unselected look when another cell is tapped.
     */
    private View selectedView;
    private List<TabItem> tabs = new ArrayList();
    private int tabIndex = 0;
    private List<ViewGroup> gridPages = new ArrayList();
    private int gridPageIndex = 0;
    private RadioGroup tabRadioGroup;
    private boolean panelShowing;
    private TextView addCurrency1View;
    private TextView addCurrency2View;
    private TextView viewBagView;
    private TextView toNameView;
    /**
     * Two float animations, created when first needed, so that the two "+N" labels can animate at
     * the same time without sharing one Animation instance.
     */
    private AnimationSet[] floatAnimations;
    /**
     * Alternates between 0 and 1. It picks both the "+N" label and its matching animation for the
     * next rise in the balance.
     */
    private int anim_index;
    /**
     * The last coin balance seen. It starts at 0, so the first positive balance observed also
     * shows as a gain.
     */
    private long currentDropsBalance;
    private AnimatorSet sendAnimator;

    /**
     * Posted with a delay by onItemClick and removed in hide(). Running it hides the gift
     * description.
     */
    class HideInfoRunnable implements Runnable {
        HideInfoRunnable() {
        }

        @Override
        public void run() {
            GiftPanelView.this.giftInfoView.setVisibility(View.GONE);
        }
    }

    public interface OnGiftListener {
        void onBillCountClick();

        /**
         * Receives the gift selected when the panel finished hiding. This may be null if nothing
         * was selected or the selection was cleared.
         */
        void onGiftPanelHidden(GiftRecord giftRecord);

        void onSendGift(GiftRecord giftRecord);
    }

    public GiftPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Sets the checked dot to 12dp wide and every other dot to 4dp. Every child of the group is
     * cast to RadioButton, so it must hold nothing else.
     */
    private static void updateTabIndicators(RadioGroup radioGroup, int checkedId) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            ViewGroup.LayoutParams lp = radioButton.getLayoutParams();
            lp.width = DeviceUtils2.dpToPx(radioButton.getId() == checkedId ? 12.0f : 4.0f);
            radioButton.setLayoutParams(lp);
        }
    }

    /**
     * Only the first label is checked for null, because bindViews assigns both labels together.
     */
    private void clearCurrencyViews() {
        if (this.addCurrency1View != null) {
            this.addCurrency1View.setText("");
            this.addCurrency2View.setText("");
        }
    }

    /**
     * Each set fades its view from fully opaque to transparent while moving it up by 1.5 times its
     * own height over 1500ms. Fill-after keeps the view faded once the set ends. The set returned
     * is the one for the current anim_index, so callers advance anim_index after starting it.
     */
    private AnimationSet getFloatAnimation() {
        if (this.floatAnimations == null) {
            this.floatAnimations = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                this.floatAnimations[i] = new AnimationSet(true);
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1500);
                Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.5f);
                translateAnimation.setDuration(1500);
                DecelerateInterpolator interpolator = new DecelerateInterpolator(2.0f);
                this.floatAnimations[i].addAnimation(alphaAnimation);
                this.floatAnimations[i].addAnimation(translateAnimation);
                this.floatAnimations[i].setInterpolator(interpolator);
                this.floatAnimations[i].setFillAfter(true);
            }
        }
        return this.floatAnimations[this.anim_index];
    }

    /**
     * A null list adds no page. The inner listener keeps gridPageIndex and the dots in step as the
     * user swipes within this tab.
     */
    private void addGridPage(final List<GiftRecord> gifts) {
        if (gifts != null) {
            GiftPagerView gridPage = new GiftPagerView(this.context, gifts, this);
            gridPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    GiftPanelView.this.gridPageIndex = i;
                    GiftPanelView.this.updatePageIndicators(gifts, i);
                }
            });
            this.gridPages.add(gridPage);
        }
    }

    /**
     * Makes the number of dots equal to the number of pages this list needs, then checks the dot
     * for currentItem.
     */
    private void updatePageIndicators(List<GiftRecord> list, int currentItem) {
        if (list != null) {
            // 8 gifts per page
            int pageCount = list.size() / 8;
            // Rounds up a partial page, so that 17 gifts give 17 / 8 = 2 pages, plus 1 for the
            // remainder, for 3 pages.
            if (list.size() % 8 != 0) {
                pageCount++;
            }
            int childCount = this.tabRadioGroup.getChildCount();
            if (childCount > pageCount) {
                // Removing at index pageCount, childCount - pageCount times, keeps deleting the
                // first extra dot, which trims the dots from the end.
                for (int i = pageCount; i < childCount; i++) {
                    this.tabRadioGroup.removeViewAt(pageCount);
                }
            } else if (childCount < pageCount) {
                for (int i = childCount; i < pageCount; i++) {
                    AppCompatRadioButton radioButton = new AppCompatRadioButton(this.context);
                    // New dots start 12dp wide (the height -2 is WRAP_CONTENT) with a 6dp left
                    // margin. updateTabIndicators resizes them once a check change happens.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtils2.dpToPx(12.0f), -2);
                    layoutParams.leftMargin = DeviceUtils2.dpToPx(6.0f);
                    radioButton.setLayoutParams(layoutParams);
                    radioButton.setButtonDrawable(R.drawable.xe);
                    this.tabRadioGroup.addView(radioButton, i);
                }
            }
            // An empty list leaves no dots, so nothing gets checked.
            if (currentItem < this.tabRadioGroup.getChildCount()) {
                ((RadioButton) this.tabRadioGroup.getChildAt(currentItem)).setChecked(true);
            }
        }
    }

    private void setupPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.gift_viewpager);
        viewPager.setAdapter(new TabPagerAdapter(this.gridPages, this.tabs));
        // Switching tabs reads where that tab's inner pager was left and rebuilds the dots from
        // that tab's list. The cast needs each grid page to be a ViewPager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ViewPager vp = (ViewPager) GiftPanelView.this.gridPages.get(position);
                GiftPanelView.this.gridPageIndex = vp.getCurrentItem();
                TabItem tab = (TabItem) GiftPanelView.this.tabs.get(position);
                GiftPanelView.this.updatePageIndicators((List) GiftPanelView.this.giftsByTab.get(tab), GiftPanelView.this.gridPageIndex);
                GiftPanelView.this.tabIndex = position;
                // The bag tab replaces the balance with a link to the bag screen.
                if (tab.getTabId() == 9999) {
                    GiftPanelView.this.viewBagView.setVisibility(View.VISIBLE);
                    GiftPanelView.this.billCountView.setVisibility(View.GONE);
                    return;
                }
                GiftPanelView.this.viewBagView.setVisibility(View.GONE);
                GiftPanelView.this.billCountView.setVisibility(View.VISIBLE);
            }
        });
        this.tabLayout.setViewPager(viewPager);
    }

    /**
     * Shows the dots for the first tab, marks the first gift of the first tab for automatic
     * selection, and builds the grid pages in tab order before the outer pager is attached. The
     * first tab's list must hold at least one gift, or get(0) fails.
     */
    private void setupGifts() {
        updatePageIndicators(this.giftsByTab.get(this.tabs.get(0)), 0);
        int count = this.tabs.size();
        for (int i = 0; i < count; i++) {
            List<GiftRecord> giftList = this.giftsByTab.get(this.tabs.get(i));
            if (i == 0) {
                ((GiftRecord) giftList.get(0)).setAutoSelect(true);
            }
            addGridPage(giftList);
        }
        setupPager();
    }

    private void loadGifts() {
        final GiftPanelView cv = this;
        // RxLife's toMain hands the result over on the main thread, tied to this view, and
        // onGiftsLoaded then builds views with it.
        FansApi.getGiftPanel().to(RxLife.toMain(this, true)).subscribe(giftPanel -> cv.onGiftsLoaded(giftPanel));
    }

    /**
     * Must run before any other method here uses the view fields. The balance is observed only
     * when the context is a LifecycleOwner; with any other context, onCoinsChanged is never called
     * from here.
     */
    private void bindViews() {
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        this.giftInfoView = (TextView) findViewById(R.id.tv_gift_info);
        this.billCountView = (TextView) findViewById(R.id.bill_count);
        this.addCurrency1View = (TextView) findViewById(R.id.add_currency1);
        this.addCurrency2View = (TextView) findViewById(R.id.add_currency2);
        this.sendButton = (Button) findViewById(R.id.bt_send_gift);
        this.viewBagView = (TextView) findViewById(R.id.tv_view_bag);
        this.viewBagView.setOnClickListener(this);
        this.toNameView = (TextView) findViewById(R.id.gift_to);
        this.billCountView.setOnClickListener(this);
        findViewById(R.id.bt_send_gift).setOnClickListener(this);
        findViewById(R.id.view_send_gift).setOnClickListener(this);
        findViewById(R.id.iv_vip_entrance).setOnClickListener(this);
        this.tabRadioGroup = (RadioGroup) findViewById(R.id.radioGroup_main);
        this.tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                GiftPanelView.updateTabIndicators(group, checkedId);
            }
        });
        Context context = getContext();
        if (context instanceof LifecycleOwner) {
            UserInfoHolder.get().getLiveCash().observe((LifecycleOwner) context, this::onCoinsChanged);
        }
    }

    /**
     * Replaces the tab list and the gift map completely with the server's tabs and their gifts,
     * grouped by GiftCache, and then builds the pages.
     */
    private void onGiftsLoaded(GiftPanel gifts) {
        List<GiftRecord> giftList = gifts.getGiftList();
        List<TabItem> tabList = gifts.getTabList();
        this.tabs = tabList;
        this.giftsByTab = GiftCache.groupGiftsByTab(tabList, giftList);
        setupGifts();
    }

    /**
     * Handles a tap on a gift cell. It moves the selection highlight, steps the send count, stores
     * that count on the gift and shows the gift's description.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, GiftRecord t, int position) {
        int giftNum ;
        // When another cell was selected before, the count restarts and the old cell goes back to
        // its hidden count and 60dp static icon.
        if (this.selectedView != null && this.selectedView != view) {
            this.countIndex = 0;
            if (this.selectedGift != null) {
                this.selectedView.findViewById(R.id.tv_giftNum).setVisibility(View.INVISIBLE);
                this.selectedView.setSelected(false);
                FrescoImageView oldImageView = (FrescoImageView) this.selectedView.findViewById(R.id.grid_item_img);
                ViewLayoutUtils.setSize(oldImageView, 60);
                oldImageView.setImageSquareDp(this.selectedGift.getHotIcon(), 60);
            }
        }
        TextView numView = (TextView) view.findViewById(R.id.tv_giftNum);
        view.setSelected(true);
        // A different gift restarts the count. If it has an animated WebP icon, the icon plays at
        // 75dp.
        if (this.selectedGift != t) {
            this.selectedGift = t;
            this.countIndex = 0;
            FrescoImageView imageView = (FrescoImageView) view.findViewById(R.id.grid_item_img);
            if (CommonUtils.isNotEmptyText(this.selectedGift.getWebpIcon())) {
                imageView.setController(Fresco.newDraweeControllerBuilder().setUri(this.selectedGift.getWebpIcon()).setAutoPlayAnimations(true).setOldController(imageView.getController()).build());
                ViewLayoutUtils.setSize(imageView, 75);
            }
        }
        String numText = t.getGiftNum();
        String[] choices;
        // The gift's own comma-separated counts come first; if it has none, the app-wide GIFT_NUM
        // setting is used.
        if (CommonUtils.isNotEmptyText(numText)) {
            choices = numText.split(",");
        } else {
            String simpleConfig = AppConfig.getInstance().getConfig(ConfigType.GIFT_NUM);
            choices = simpleConfig.split(",");
        }
        // Each click on the same gift moves to the next count choice
        this.countIndex++;
        // The counts cycle through 1 to choices.length. For example, with the choices 1,10,66,
        // taps give 1, then 10, then 66, then 1 again.
        if (this.countIndex > choices.length) {
            this.countIndex = 1;
        }
        if (t instanceof ShopGoodsItem) {
            ShopGoodsItem shopGoodsItem = (ShopGoodsItem) t;
            // Shop goods of type 8 or 9 always use the first choice.
            if (shopGoodsItem.getGoodsType() == 8 || shopGoodsItem.getGoodsType() == 9) {
                this.countIndex = 1;
            }
        }
        // Only gift types below 2 take a count from the choices; any other type always sends 1. A
        // choice that isn't a whole number makes parseInt throw NumberFormatException.
        if (t.getGiftType() < 2) {
            giftNum = Integer.parseInt(choices[this.countIndex - 1]);
        } else {
            giftNum = 1;
        }
        numView.setVisibility(View.VISIBLE);
        numView.setText("X" + giftNum);
        t.setCount(giftNum);
        if (this.selectedView != view) {
            // The pending hide is cancelled only when a different cell is tapped.
            this.handler.removeCallbacks(this.hideInfoTask);
        }
        int timeOutHideTime = 2000;
        String vipInfo = t.getRobbingStarDesc();
        String giftDesc;
        // The star description is shown in place of the normal content whenever it is not empty.
        if (CommonUtils.isEmptyText(vipInfo)) {
            giftDesc = t.getContent();
        } else {
            giftDesc = vipInfo;
        }
        if (CommonUtils.isNotEmptyText(giftDesc)) {
            this.handler.postDelayed(this.hideInfoTask, (long) timeOutHideTime);
            this.giftInfoView.setVisibility(View.VISIBLE);
            this.giftInfoView.setText(giftDesc);
        } else {
            this.giftInfoView.setVisibility(View.GONE);
        }
        this.selectedView = view;
    }

    /**
     * Slides the panel up from 290dp below its place to its final place in 200ms. It becomes
     * visible and counts as showing only once the animation starts.
     */
    public void show() {
        ActionLogger.logActionA0210();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "TranslationY", new float[]{(float) DeviceUtils2.dpToPx(290.0f), 0.0f}).setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator arg0) {
                GiftPanelView.this.panelShowing = true;
                GiftPanelView.this.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Moves the outer pager to position 3. ViewPager clamps a position past the last page, so with
     * fewer than four tabs this lands on the last one.
     */
    public void selectFirstPage() {
        ((ViewPager) findViewById(R.id.gift_viewpager)).setCurrentItem(3);
    }

    /**
     * Writes the formatted balance into the balance view and, on a rise, floats the gain on one of
     * the two labels. For example, going from 100 to 150 with anim_index 0 shows "+50" on the
     * first label and sets anim_index to 1. A drop only changes the text.
     */
    public void onCoinsChanged(long balance) {
        this.billCountView.setText(this.context.getString(R.string.xg, balance));
        if (balance > this.currentDropsBalance) {
            if (this.anim_index == 0) {
                this.addCurrency1View.setText("+" + (balance - this.currentDropsBalance));
                this.addCurrency1View.startAnimation(getFloatAnimation());
            } else {
                this.addCurrency2View.setText("+" + (balance - this.currentDropsBalance));
                this.addCurrency2View.startAnimation(getFloatAnimation());
            }
            this.anim_index = (this.anim_index + 1) % 2;
        }
        this.currentDropsBalance = balance;
    }

    /**
     * Passes the new goods count to every grid page. A count of zero or less clears the selection,
     * whichever gift was selected.
     */
    public void onGoodsUpdated(BagItem bagItem) {
        for (ViewGroup group : this.gridPages) {
            if ((group instanceof GiftPagerView)) {
                ((GiftPagerView) group).updateGoodsCount(bagItem);
                if (bagItem.getGoodsNum() <= 0) {
                    this.selectedGift = null;
                }
            }
        }
    }

    /**
     * A null name keeps the previous name. Each call also clears both "+N" labels.
     */
    public void setTargetName(String name) {
        this.toNameView.setSelected(true);
        if (name != null) {
            this.toNameView.setText(name);
        }
        clearCurrencyViews();
    }

    public String getToName() {
        return this.toNameView.getText().toString();
    }

    /**
     * Every tap here is ignored until a listener is set, including the ones that only start
     * activities.
     */
    @Override
    public void onClick(View v) {
        if (this.giftListener != null) {
            switch (v.getId()) {
                case R.id.bill_count:
                    this.giftListener.onBillCountClick();
                    return;
                case R.id.bt_send_gift:
                case R.id.view_send_gift:
                    // The pulse animation, which scales the send button to 1.1 and back over
                    // 100ms, is built on the first send tap. It restarts from the start when
                    // tapped again mid-run.
                    if (this.sendAnimator == null) {
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.sendButton, "scaleX", new float[]{1.0f, 1.1f, 1.0f});
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this.sendButton, "scaleY", new float[]{1.0f, 1.1f, 1.0f});
                        this.sendAnimator = new AnimatorSet();
                        this.sendAnimator.playTogether(new Animator[]{animatorX, animatorY});
                        this.sendAnimator.setDuration(100);
                        this.sendAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    if (this.sendAnimator.isRunning()) {
                        this.sendAnimator.cancel();
                    }
                    this.sendAnimator.start();
                    // The button pulses even when no gift is selected; in that case a toast is
                    // shown and nothing is sent.
                    if (this.selectedGift == null) {
                        ToastUtils.showShortResource(R.string.er);
                        return;
                    } else {
                        this.giftListener.onSendGift(this.selectedGift);
                        return;
                    }
                case R.id.iv_vip_entrance:
                    ActionLogger.logActionA021002();
                    // Opens the coin shop page on the billing server in WebActivity. The URL
                    // carries isFull=1 and the encrypted token from WebLauncher.
                    String url = RxHttp.get("/H5/Father/CoinShop").useBillingServer().add("isFull", 1).add("token", WebLauncher.buildEncryptedParams()).getUrl();
                    Intent intent = WebActivity.createIntent(getContext(), url);
                    getContext().startActivity(intent);
                    return;

                case R.id.tv_view_bag:
                    getContext().startActivity(new Intent(getContext(), BagActivity.class));
                    return;
                default:
                    return;

            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        GiftCache cache = GiftCache.getInstance();
        List<TabItem> tabList = cache.getTabs();
        this.tabs.addAll(tabList);
        // Extra tab (id 9999) holding the bag items
        TabItem bagTab = new TabItem(9999, CommonUtils.getStringRes(R.string.cl));
        this.tabs.add(bagTab);
        this.giftsByTab = cache.getGiftsByTab();
        this.giftsByTab.put(bagTab, cache.getBagItems());
        if (this.giftsByTab == null || this.giftsByTab.size() == 0 || tabList.size() == 0) {
            loadGifts();
        } else {
            setupGifts();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, asks the parent to stop intercepting for this gesture, so that swipes
        // stay with the panel's pagers. The touch is still handled by the normal intercept logic.
        if (ev.getAction() == 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Marks the panel hidden at once and hides the description at once. The panel slides 290dp
     * down over 200ms, and only when that ends does it become GONE and the listener receive the
     * current selection.
     */
    public void hide() {
        this.panelShowing = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "TranslationY", new float[]{0.0f, (float) DeviceUtils2.dpToPx(290.0f)}).setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator arg0) {
                GiftPanelView.this.setVisibility(View.GONE);
                if (GiftPanelView.this.giftListener != null) {
                    GiftPanelView.this.giftListener.onGiftPanelHidden(GiftPanelView.this.selectedGift);
                }
            }
        });
        animator.start();
        this.handler.removeCallbacks(this.hideInfoTask);
        this.giftInfoView.setVisibility(View.GONE);
    }

    public void setOnGiftListener(OnGiftListener l) {
        this.giftListener = l;
    }

    public boolean isShowing() {
        return this.panelShowing;
    }

    /**
     * A single shared instance, so that removeCallbacks removes the same runnable that postDelayed
     * queued.
     */
    Runnable hideInfoTask = new HideInfoRunnable();
}
