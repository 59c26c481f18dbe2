/*
 * Holds startup until the user agreement is answered, then watches connectivity and, once online,
 * loads config, server addresses, an ad or an update check, and the audit flag. The answer is read
 * from the "user_agreement" LiveEventBus channel, and when consent is already stored it is posted
 * there directly. "true" sets the socket's app info, registers the network receiver and subscribes
 * to EventBus. Any other answer exits the process. An EmptyEvent reads the stored accounts and
 * either logs in the first one through LoginController or opens FragmentContainerActivity.
 */
package app.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

import app.net.ErrorHandler;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.LanguageManager;
import app.core.LoginController;
import app.core.UpdateChecker;

import app.http.RxHttp;

import app.event.EmptyEvent;
import app.event.EmptyInfo;
import app.live.model.AuditInfo;
import app.live.model.LoginUser;
import app.live.model.ServerInfo;
import app.live.model.UserRecord;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

import error.ErrorConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ne.Cipher;

import app.base.LiveApplication;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.rxjava3.core.Observable;

import app.util.ChannelConfig;
import app.util.DeviceUtils2;
import app.util.PromoApi;
import app.util.PrefsHelper;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import app.database.DataRepository;

import app.ui2.SplashAdFragment;
import app.ui2.UserAgreementFragment;

import ui.base.BaseActivity;

/**
 * 开屏界面
 **/

public class StartupActivity extends BaseActivity {

    /**
     * Registered once in initSdk after the agreement is accepted and unregistered in onDestroy.
     * Null means it is not registered.
     */
    private ConnectivityReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after the base setup, nothing is observed or shown.
        if (isFinishing()) {
            return;
        }

        StatusBarUtils.setLightStatusBar(getWindow());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The observer uses this activity as lifecycle owner and is set up before the check, so
        // the answer posted in the else branch has an observer.
        LiveEventBus.get("user_agreement")
                .observe(this, result -> onAgreementResult(result));
        if (!PrefsHelper.readBoolean("agree_user_agreement", false)) {
            new UserAgreementFragment().show(getSupportFragmentManager());
        } else {
            LiveEventBus.get("user_agreement").post("true");
        }
    }

    private void openNextActivity() {
        startActivity(new Intent(this, FragmentContainerActivity.class));
    }

    /**
     * Anything other than the string "true", including null, finishes the activity and ends the
     * process.
     */
    private void onAgreementResult(Object result) {
        if ("true".equals(result)) {
            initSdk();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Runs only after the agreement is accepted. Connectivity broadcasts then reach
     * onConnectivityChanged, which starts the network loads.
     */
    private void initSdk() {
        registerNetworkReceiver();
        String model = Build.MODEL;
        String appVersion = "1.1.1";
        // On an emulator a fixed string is sent as the model instead of Build.MODEL.
        if (DeviceUtils2.isEmulator()) {
            model = "00000";
        }
        String androidId = DeviceUtils2.getAndroidId(this);
        BaseSocket.getInstance().setAppInfo(appVersion, androidId, model, "", false);
        BaseSocket.getInstance().setSystemLang(LanguageManager.languageType);
        EventBus.getDefault().register(this);
    }

    /**
     * Asks the server for the audit status of this version and app id and stores it on
     * LiveApplication as the debug flag. The result arrives on the main thread, and errors go to
     * ErrorConsumer.
     */
    public void checkAppHidden() {
        RxHttp.get("/About/isHidden")
                .add("curVersion", "1.1.1")
                .add("apiVersion", 2)
                .add("id", ChannelConfig.getAppId())
                .toObservable(AuditInfo.class)
                .to(RxLife.<AuditInfo>toMain(this))
                .subscribe(StartupActivity::handleAuditStatus, new ErrorConsumer(this));
    }

    private static void handleAuditStatus(AuditInfo result) {
        LiveApplication application = LiveApplication.getInstance();
        application.setDebugFlag(result.getAuditStatus());
    }

    /**
     * Reuses the dialog fragment found under the "SplashDialogFragment" tag, or adds a new one
     * that can't be cancelled. Either way it hands the ad list over as the fragment's arguments.
     */
    private void showSplashAd(ArrayList<UserRecord> adList) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        SplashAdFragment splashDialogFragment = (SplashAdFragment)
                getSupportFragmentManager().findFragmentByTag("SplashDialogFragment");
        if (splashDialogFragment == null) {
            splashDialogFragment = new SplashAdFragment();
            splashDialogFragment.setCancelable(false);
            ft.add(splashDialogFragment, "SplashDialogFragment");
            ft.commitAllowingStateLoss();
        }

        Bundle args = new Bundle();
        args.putSerializable("splash_ad_list", adList);
        splashDialogFragment.setArguments(args);
        ft.show(splashDialogFragment);
    }


    /**
     * The accounts are read off the main thread (Room refuses it) and delivered on the main
     * scheduler, so autoLoginFirstAccount can start activities and attach the login controller.
     */
    private void startLoadingAccounts() {
        PromoApi.activatePromo(this);
        Observable.fromCallable(StartupActivity::loadAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.<List<LoginUser>>to(this))
                .subscribe(this::autoLoginFirstAccount);
    }

    /**
     * Runs on the io scheduler through startLoadingAccounts and returns every stored account. Only
     * the first is used.
     */
    private static List<LoginUser> loadAccounts() {
        return DataRepository.getAccountDao().getAll();
    }

    /**
     * An empty list or an expired login opens FragmentContainerActivity, and an expired account's
     * conversations are cleared first. Otherwise the stored password is Base64-decoded and
     * decrypted. If decryption returns null the stored value is sent as is, and login2 gets the
     * account index as a string.
     */
    private void autoLoginFirstAccount(List<LoginUser> list) {
        LoginUser loginUser = null;
        if (list.size() > 0) {
            loginUser = list.get(0);
        }
        if (loginUser == null || isLoginExpired(loginUser)) {
            if (loginUser != null) {
                DataRepository.clearConversation(loginUser.getIdx());
            }
            openNextActivity();
        } else {
            byte[] key = "YOUR_32_BYTE_ENCRYPTION_KEY_HERE".getBytes();
            byte[] data = Base64.decode(loginUser.getPassword(), Base64.NO_WRAP);
            String decrypted = Cipher.getInstance().decrypt(key, data);
            String password;
            if (decrypted == null) {
                password = loginUser.getPassword();
            } else {
                password = decrypted;
            }
            LoginController controller = LoginController.attach(this);
            controller.setLaunchOnError(true);
            long idx = loginUser.getIdx();
            controller.login2(String.valueOf(idx), password, loginUser.getLoginType());
        }
    }

    /**
     * Login types 0 and 6 never expire. Any other type expires once more than seven days have
     * passed since getLoginTime. For example, 7 * 24 * 3600 * 1000L is 604,800,000 ms, so a login
     * made 604,800,001 ms ago is expired and one made exactly 604,800,000 ms ago is not.
     */
    private boolean isLoginExpired(LoginUser loginUser) {
        int type = loginUser.getLoginType();
        return type != 0
                && type != 6
                && System.currentTimeMillis() - loginUser.getLoginTime()
                > 7 * 24 * 3600 * 1000L;

    }

    private void onReloadEvent(ErrorHandler event) {
        startLoadingAccounts();
    }

    /**
     * Called on each connectivity broadcast, so every connected broadcast repeats all the loads.
     * Offline shows a toast and loads nothing. Online, the Google channel loads the splash ad
     * instead of checking for an app update, and config, server info and the audit flag load in
     * both cases.
     */
    private  void onConnectivityChanged(boolean online) {
        if (!online) {
            ToastUtils.showShortResource(R.string.tm);
            return;
        }
        if (ChannelConfig.isGoogleChannel()) {
            loadAd();
        } else {
            UpdateChecker.getInstance().checkAppVersion();
        }
        AppConfig.getInstance().loadConfig();
        loadServerInfo();
        checkAppHidden();
    }

    private void loadAd() {
        RxHttp.get("/Living/GetAD")
                .add("type", 2)
                .<ArrayList<UserRecord>>toObservable(new TypeToken<ArrayList<UserRecord>>() {
                }.getType())
                .to(RxLife.<ArrayList<UserRecord>>toMain(this))
                .subscribe(this::showSplashAd, new ErrorConsumer(this));
    }

    /**
     * Requests the server list with servertype "0" and resubscribes up to two more times on error
     * before ErrorConsumer sees the failure. Each entry's port is passed to BaseSocket.addIP.
     */
    private void loadServerInfo() {
        RxHttp.get("/Living/GetServerInfo")
                .add("servertype", "0")
                .<List<ServerInfo>>toObservable(TypeToken.getParameterized(List.class, ServerInfo.class).getType())
                .retry(2L)
                .to(RxLife.<List<ServerInfo>>toMain(this))
                .subscribe(StartupActivity::addServerIps, new ErrorConsumer(this));
    }

    private static void addServerIps(List<ServerInfo> serverInfoList) {
        for (ServerInfo info : serverInfoList) {
            BaseSocket.getInstance().addIP(info.getPort());
        }
    }

    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new ConnectivityReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // When the agreement was never accepted the receiver field stays null, so unregistering it
        // does nothing.
        super.onDestroy();
        unregisterNetworkReceiver();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyInfo event) {
        loadAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEvent event) {
        startLoadingAccounts();
    }

    /**
     * Reports online only when there is an active network and it is connected. A null active
     * network counts as offline.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                onConnectivityChanged(info != null && info.isConnected());
            }
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }


}
