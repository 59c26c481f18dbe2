package app.room;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.viewmodel.MomentsNotify;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ActionLogger;
import app.core.FeatureFlags;
import app.core.FollowedRooms;
import app.core.FollowedUserSet;
import app.core.GiftCache;
import app.core.LiveRoomState;
import app.core.UpdateChecker;

import app.article.DynamicTabFragment;
import app.article.HomeTabsFragment;
import app.article.HomeTabsFragment2;
import app.article.ProfileFragment;

import app.live.model.ConversationMessage;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import app.base.LiveApplication;

import app.permission.PermissionHelper;

import app.util.ChannelConfig;
import app.util.DeviceCapabilityCheck;
import app.util.DeviceUtils2;
import app.util.GoogleBillingHelper;
import app.util.NetworkUtils2;
import app.util.RapidClickChecker;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import app.navigation.ImageLoader;

import app.database.DataRepository;

import sign.DayStampItem;
import xe.SignEvent;

import app.ui2.ActivityListDialogFragment;
import app.ui2.LiveTypeSheetFragment;
import app.ui2.SignListFragment;

import app.binding.SelectableCardsBinding;

import ce.IntentRouter;

import ui.base.BaseActivity;

/**
 * 首页
 **/
public class MainActivity extends BaseActivity implements View.OnClickListener, PermissionHelper.PermissionCallbacks {

    private SelectableCardsBinding binding;

    private FragmentManager fragmentManager;
    private HomeTabsFragment messageFragment;
    private HomeTabsFragment2 homeFragment;

    private DynamicTabFragment findFragment;
    private ProfileFragment meFragment;

    /**
     * Tab numbers also map to positions in switchTab's hideFragments array: tab n is at index n -
     * 1.
     */
    private int currentTab = 1;// 1->首页, 2->消息, 3->发现, 4->我的


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge and the transparent status bar are set before super.onCreate, so content is
        // drawn behind the status bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        if (UserInfoHolder.get().getRealNameAuth() == null) {
            // A missing real-name record is reported as a non-fatal crash. Startup continues
            // either way.
            CrashReport.postCatchedException(new Throwable("实名认证信息为空,用户id=" + UserInfoHolder.get().getIdx()
                    + " savedInstanceState=" + savedInstanceState + " isKilled=" + LiveApplication.sdkEnabled));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity);
        // The four tabs and the live button (cl_find, cl_home, cl_me, cl_message, iv_live) click into onClick.
        for (View tab : new View[]{binding.firstCard, binding.secondCard, binding.thirdCard, binding.fourthCard, binding.badgeIcon}) {
            tab.setOnClickListener(this);
        }
        ImageLoader.attach(binding.divider);
        FollowedUserSet.getInstance().subscribe();
        GiftCache.getInstance().refreshIfStale();
        fragmentManager = getSupportFragmentManager();
        // Restore the tab and the fragments by the class-simple-name tags that showFragment uses.
        // Without this, switchTab would add new instances on top of the restored ones. A missing
        // key reads as 0, and tab 0 shows no fragment.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentTab");
            homeFragment = (HomeTabsFragment2) findFragmentByTag(HomeTabsFragment2.class.getSimpleName());
            messageFragment = (HomeTabsFragment) findFragmentByTag(HomeTabsFragment.class.getSimpleName());
            findFragment = (DynamicTabFragment) findFragmentByTag(DynamicTabFragment.class.getSimpleName());
            meFragment = (ProfileFragment) findFragmentByTag(ProfileFragment.class.getSimpleName());
        }
        switchTab(currentTab);

        BaseSocket.getInstance().getSignTaskInfo(1);
        LiveEventBus.get(SignEvent.class)
                .observe(this, new Observer<SignEvent>() {
                    @Override
                    public void onChanged(SignEvent event) {
                        ArrayList<DayStampItem> list = event.getData();
                        // The sign-in list opens only when the status is not 1 and there is at
                        // least one day item.
                        if (event.getSignStatus() != 1 && list != null && list.size() != 0) {
                            SignListFragment.show(MainActivity.this, list);
                        }
                    }
                });
        MomentsNotify.fetchNotifyCount();
        FollowedRooms.fetchFollowedRooms();
        MomentsNotify.unreadCount.observe(this, this::updateBottomBar);
        DataRepository.getMessageDao()
                .observeConversations(UserInfoHolder.get().getIdx())
                .observe(this, this::updateUnreadCount);
        if (ChannelConfig.isEnabled()) {
            GoogleBillingHelper.syncPurchases();
            GoogleBillingHelper.startConnectionGoogleBilling(this);
        }
        if (ChannelConfig.isGoogleChannel()) {
            FeatureFlags.getObtainSwitchState()
                    .observe(this, MainActivity::onLoginStateChanged);
        }

        LiveRoomState.getLiveData()
                .observe(this, this::handleMapEvent);
        ActivityListDialogFragment.show(this);
    }

    private void updateBottomBar(Integer number) {
        // The dot is shown only when the count is exactly 1.
        binding.icon.setVisibility(number == 1 ? View.VISIBLE : View.GONE);
    }

    private void updateUnreadCount(List<ConversationMessage> list) {
        // Unread counts are summed across all conversations. The label is hidden at 0 but its text
        // is still updated.
        int unreadCount = 0;
        for (ConversationMessage m : list) {
            unreadCount += m.getUnreadCount();
        }
        binding.label.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        binding.label.setText(String.valueOf(unreadCount));
    }

    /**
     * 点击底部按钮
     */
    @Override
    public void onClick(View v) {
        // Every bottom button is blocked while offline.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.showShort(getString(R.string.tm));
            return;
        }
        switch (v.getId()) {
            case R.id.iv_live:
                // A user with a room id or voice permission picks the live type first. Anyone else
                // goes straight to startLive(0).
                if (UserInfoHolder.get().getMvRoomId() > 0
                        || UserInfoHolder.get().hasVoiceLivePermission()) {
                    new LiveTypeSheetFragment().show(getSupportFragmentManager());
                } else {
                    startLive(0);
                }
                break;
            case R.id.cl_home:// 首页
                // Tapping the current home or message tab calls onPageShow instead of switching.
                // The find and me tabs ignore a repeat tap.
                if (currentTab == 1) {
                    if (homeFragment != null) {
                        homeFragment.onPageShow();
                    }
                    return;
                }
                ActionLogger.logActionA01();
                switchTab(1);
                break;
            case R.id.cl_message:
                if (currentTab == 2) {
                    if (messageFragment != null) {
                        messageFragment.onPageShow();
                    }
                    return;
                }
                ActionLogger.logActionB01();
                switchTab(2);
                break;
            case R.id.cl_find:// 找人
                if (currentTab == 3) {
                    return;
                }
                ActionLogger.logActionC01();
                // Opening the find tab clears the dot set by updateBottomBar.
                binding.icon.setVisibility(View.GONE);
                switchTab(3);
                break;
            case R.id.cl_me:// 我的（个人中心）
                if (currentTab == 4) {
                    return;
                }
                ActionLogger.logActionD01();
                switchTab(4);
                break;

        }
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }


    public void startLive(int type) {
        if (DeviceUtils2.isLegacyRom()) {
            ToastUtils.showShortResource(R.string.yx);
            return;
        }
        String brand = Build.BRAND;
        // && binds tighter than ||. The room opens when the brand is none of the four listed and
        // the SDK is at least M, or when both the audio check and the camera check pass. Otherwise
        // the permission dialog is shown.
        if (!brand.equals("vivo")
                && !brand.equals("OPPO")
                && !brand.equals("Meizu")
                && !brand.equals("Meitu")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                || DeviceCapabilityCheck.canRecordAudio()
                && DeviceCapabilityCheck.canOpenCamera()) {
            Intent intent = new Intent(this, RoomActivity.class);
            intent.putExtra("live_type", type);
            startActivity(intent);
        } else {
            PermissionHelper.showPermissionDialog(
                    this,
                    R.string.pc,
                    R.string.zx,
                    R.string.dq,
                    null,
                    16061);
        }
    }


    /**
     * 切换标签页
     */
    public void switchTab(int tab) {
        // currentTab must be set before hideFragments, which skips index currentTab - 1. For tab 3
        // it leaves findFragment (index 2) and hides the rest.
        currentTab = tab;
        binding.setSelectedPosition(tab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Argument order must match tab order 1 to 4.
        hideFragments(transaction, homeFragment, messageFragment, findFragment, meFragment);

        switch (tab) {
            case 1:
                if (homeFragment == null) {
                    homeFragment = new HomeTabsFragment2();
                }
                showFragment(transaction, homeFragment);
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new HomeTabsFragment();
                }
                showFragment(transaction, messageFragment);
                break;
            case 3:
                if (findFragment == null) {
                    findFragment = new DynamicTabFragment();
                }
                showFragment(transaction, findFragment);
                break;
            case 4:
                if (meFragment == null) {
                    meFragment = new ProfileFragment();
                }
                showFragment(transaction, meFragment);
                break;
        }

        transaction.commitNowAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction, Fragment... fragments) {
        if (transaction == null || fragments == null) {
            return;
        }
        for (int i = 0; i < fragments.length; i++) {
            if (i + 1 != currentTab) {
                Fragment fragment = fragments[i];
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    private void showFragment(FragmentTransaction transaction, Fragment fragment) {
        if (transaction == null || fragment == null) {
            return;
        }
        String fragmentTag = fragment.getClass().getSimpleName();
        Fragment fragment2 = fragmentManager.findFragmentByTag(fragmentTag);
        // The first show adds the fragment under its class simple name, the tag that onCreate uses
        // to restore it. Later shows only unhide it.
        if (!fragment.isAdded() && fragment2 == null) {
            transaction.add(R.id.home_content, fragment, fragmentTag);
        } else {
            transaction.show(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // A double tap sends the task to the background instead of finishing. A single tap shows a
        // hint.
        if (RapidClickChecker.isDoubleTap()) {
            moveTaskToBack(true);
        } else {
            ToastUtils.showShortResource(R.string.ay);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is forwarded to PermissionHelper.
        if (requestCode == 100) {
            PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String message = getString(R.string.vl);
        PermissionHelper.showDeniedDialog(this,
                message,
                R.string.zx,
                R.string.dq,
                MainActivity::showPermissionDeniedToast,
                perms);
    }

    private static void showPermissionDeniedToast(DialogInterface dialog, int which) {
        ToastUtils.showShortResource(R.string.ug);
    }

    /**
     * Unboxing the flag: only true starts the version check.
     */
    private static void onLoginStateChanged(Boolean obtained) {
        if (obtained) {
            UpdateChecker.getInstance().checkAppVersion();
        }
    }

    private void handleMapEvent(Map map) {
        if (map == null) {
            return;
        }
        IntentRouter.route(this, map);
        // Resetting to null stops the same map from being routed again, since LiveData replays its
        // last value to new observers. The null then arrives here and returns early.
        LiveRoomState.getLiveData().postValue(null);
    }

}
