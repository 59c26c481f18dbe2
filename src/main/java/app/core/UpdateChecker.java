/*
 * Singleton that asks the server for the current app version. handleUpdateInfo then shows
 * UpdateDialog in the current activity or else posts EmptyInfo on the default EventBus. The dialog
 * appears when that activity is NavigationHostActivity, or StartupActivity with showUpdateDF()
 * true. runIfFragmentActive and showUnavailableHint make the same EmptyInfo post when the activity
 * does not fit. The last two methods only open a tip dialog or start an APK download.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.net.ErrorHandler;
import app.base.LiveApplication;
import app.http.RxHttp;
import app.room.NavigationHostActivity;
import app.room.StartupActivity;
import app.ui2.AlertDialogFragment;
import app.ui2.UpdateDialog;
import app.util.ChannelConfig;

import app.live.model.VersionInfo;
import app.event.EmptyInfo;

public class UpdateChecker {
    private static UpdateChecker instance;

    private UpdateChecker() {
    }

    public static UpdateChecker getInstance() {
        if (instance == null) {
            synchronized (UpdateChecker.class) {
                if (instance == null) {
                    instance = new UpdateChecker();
                }
            }
        }
        return instance;
    }

    public void checkAppVersion() {
        RxHttp.get("/About/getAppVersion")
                .add("devType", "android")
                .add("curVersion", "1.1.1")
                .add("id", ChannelConfig.getAppId())
                .toObservable(VersionInfo.class)
                .subscribe(json -> handleUpdateInfo(json), new ClearOnCompleteSubscriber());
    }

    private static void handleUpdateInfo(VersionInfo info) {
        Activity activity = LiveApplication.getInstance().getCurrentActivity();
        // Example: a null or other activity posts EmptyInfo, and so does StartupActivity when
        // showUpdateDF() is false. NavigationHostActivity shows the dialog whatever showUpdateDF()
        // returns.
        if (!(activity instanceof NavigationHostActivity) && (!(activity instanceof StartupActivity) || !info.showUpdateDF())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyInfo());
            return;
        }
        FragmentActivity fragmentActivity = ((FragmentActivity) activity);
        Bundle bundle = new Bundle();
        // The dialog receives the force flag, the download URL and the update text as arguments.
        bundle.putInt("force_update", info.getIsForceUpdate());
        bundle.putString("update_url", info.getAndroidUrl());
        bundle.putString("update_info", info.getUpdateInfo());
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment dialogFragment = new UpdateDialog();
        dialogFragment.setArguments(bundle);
        ft.add(dialogFragment, UpdateDialog.class.getSimpleName());
        // Commits even after the activity has saved its state, so the dialog may be lost if that
        // state is restored.
        ft.commitAllowingStateLoss();
    }

    private static void runIfFragmentActive(ErrorHandler handler) {
        Activity activity = LiveApplication.getInstance().getCurrentActivity();
        // The handler runs only on NavigationHostActivity. Otherwise EmptyInfo is posted and the
        // handler is dropped.
        if ((activity instanceof NavigationHostActivity)) {
            handler.handle();
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyInfo());
        }
    }

    public static void withFragmentActive(ErrorHandler handler) {
        runIfFragmentActive(handler);
    }

    public void showUnavailableHint(Activity activity) {
        // Other activities get nothing.
        if (activity instanceof StartupActivity) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyInfo());
        }
    }

    public void showUpdateTip(FragmentActivity act) {
        AlertDialogFragment dl = new AlertDialogFragment();
        dl.show(act.getSupportFragmentManager(), "update_tip_fragment");
    }

    public void showCustomDialog(Activity act, String name, String url, String md5) {
        // No dialog is built here; the name, URL and MD5 go straight to ApkDownloader.
        new ApkDownloader().downloadApk(act, name, url, md5);
    }
}
