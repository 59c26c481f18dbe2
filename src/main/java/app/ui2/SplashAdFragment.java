/*
 * Shows a full-screen, non-cancelable splash dialog with a non-looping ad banner and a countdown
 * ring. The ring starts at 100, and a Runnable lowers it by 1 every 50 ms, which gives about 5
 * seconds. The countdown reaching 0, a skip tap, and a click on an ad with a target all go through
 * stopAndFinish. stopAndFinish removes the pending tick, dismisses the dialog allowing state loss,
 * and posts an EmptyEvent. onResume creates the Handler and starts ticking; onPause removes the
 * pending tick, so the countdown halts while paused.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.core.LiveRoomState;

import java.util.List;

import app.live.model.UserRecord;
import app.event.EmptyEvent;
import jx.lv.gt.R;

import app.banner.BannerListener;
import app.banner.BannerViewHolder;

import app.widget.BannerView;
import app.widget.CircleProgressView;

import org.greenrobot.eventbus.EventBus;

import dialog.BaseDialogFragment;

import app.util.CommonUtils;

public class SplashAdFragment extends BaseDialogFragment implements BannerListener {

    // 倒计时
    private CircleProgressView progressBar;
    // 广告组件
    private BannerView bannerView;

    /**
     * Comes from the arguments and backs both the banner and the position lookup in onBannerClick;
     * it stays null when no arguments were given.
     */
    private List<UserRecord> adList;

    /**
     * Created on the first onResume; its presence marks that the countdown has already started.
     */
    private Handler handler;

    private Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            // Each tick lowers the ring by one; from 100 to 0 that is 100 ticks of 50 ms each.
            int tick = progressBar.getProgress() - 1;
            progressBar.setProgress(tick);
            if (progressBar.getProgress() == 0) {
                stopAndFinish();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bannerView = view.findViewById(R.id.splash_ad);
        Bundle args = getArguments();
        if (args != null) {
            adList = (List<UserRecord>) args.getSerializable("splash_ad_list");
            bannerView
                    .setData(BannerViewHolder::new, adList)
                    .setCanLoop(false);
            bannerView.setBannerListener(this);
        }

        progressBar = view.findViewById(R.id.timerTick);
        // The ring's scale is 0 to 100, matching the 100 ticks of the countdown.
        progressBar.setMax(100);
        progressBar.setProgress(100);
        view.findViewById(R.id.skip_layout).setOnClickListener(this::onSkipClick);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            setCutoutMode(dialogWindow);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks dismissal by the back key, so only the countdown, skip or an ad click can close
        // the splash.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_splash_ad, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the first tick runs at once; on later resumes the next tick waits
        // the usual 50 ms.
        if (handler == null) {
            handler = new Handler();
            handler.post(countdownTask);
        } else {
            handler.postDelayed(countdownTask, 50);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setFullWidth();
    }

    private void stopAndFinish() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
        dismissAndNotify();
    }

    private void dismissAndNotify() {
        // Allowing state loss lets the dialog close even if the countdown ends after the state has
        // been saved.
        dismissAllowingStateLoss();
        // Subscribers learn that the splash has finished through this event.
        EventBus.getDefault().post(new EmptyEvent());
    }

    private void onSkipClick(View view) {
        stopAndFinish();
    }

    @Override
    public void onBannerClick(int position) {
        // 如果活动已经停止, 广告的点击事件无效
        if (getContext() == null) {
            return;
        }
        // The listener is removed before the target check, so later taps are ignored even when
        // this ad has no target and the splash stays open.
        bannerView.setBannerListener(null);
        // 基于位置得到广告对象
        UserRecord record = adList.get(position);
        // 广告必须配置了跳转型访问路路径才能正确跳转
        if (CommonUtils.isNotEmptyText(record.getLink()) || record.getRoomId() != 0) {
            // Ads with neither a link nor a room id skip this branch, and the countdown keeps
            // running.
            LiveRoomState.postAd(record);
            stopAndFinish();
        }
    }
}
