/*
 * Application subclass that registers itself as the process-wide singleton, applies the app
 * language to every Resources lookup and, in the main process only, starts the event bus, crash
 * reporting, image loading, activity tracking, a network-change receiver and an HTTP response
 * cache. It also holds session state that other code writes and reads through its setters and
 * getters: channel name, current room, user index and foreground flags. A loading-state observer
 * arms a five-minute timer that posts an auto-exit event. A user-agreement event starts analytics
 * and install attribution only when it arrives as the string "true".
 */
package app.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.http.HttpResponseCache;

import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.Analytics;
import app.core.AppInitializer;
import app.core.LanguageManager;
import app.core.LoadingState;
import app.event.AutoExitConfig;
import app.eventbus.GeneratedSubscriberIndex;
import app.live.model.LiveRoom;
import app.ui.ActivityTracker;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import receiver.NetworkChangeReceiver;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util.ChannelConfig;
import app.util.CommonUtils;
import app.util.CrashHandler;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.OpenInstallHelper;

/**
 * 应用全局入口
 */
public class LiveApplication extends Application {

    /**
     * Assigned at the start of onCreate, so getInstance returns null for any code that runs before
     * the application is created.
     */
    public static LiveApplication instance;
    public static boolean sdkEnabled = true;
    private String channelName = "";
    private final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    private boolean debugFlag;
    private boolean isInBackground;
    private boolean isActive;
    /**
     * Created only in the main process, so it stays null in other processes and the methods that
     * use it then do nothing or return null.
     */
    private ActivityTracker activityTracker;
    private LiveRoom roomInfo;
    private long userIdx;
    /**
     * The pending auto-exit timer. It is disposed before a new one is armed, so at most one is
     * ever pending.
     */
    private Disposable timer;

    /**
     * Closes tracked activities down to the main one. It does nothing when no tracker exists, for
     * example in a non-main process.
     */
    public void resetTracker() {
        if (activityTracker == null) {
            return;
        }
        activityTracker.finishActivitiesUntilMain();
    }

    public static LiveApplication getInstance() {
        return instance;
    }

    public String getChannelName() {
        return channelName;
    }

    public Activity getCurrentActivity() {
        if (activityTracker == null) {
            return null;
        }
        return activityTracker.getCurrentActivity();
    }

    /**
     * Every Resources lookup goes through LanguageManager, so strings follow the chosen app
     * language rather than the system locale.
     */
    @Override
    public Resources getResources() {
        return LanguageManager.applyAppLanguage(super.getResources());
    }

    public LiveRoom getRoomInfo() {
        return roomInfo;
    }

    public long getUserIdx() {
        return userIdx;
    }

    /**
     * Returns 0 when no room is set.
     */
    public long getCurrentRoomId() {
        return roomInfo != null ? roomInfo.getRoomId() : 0;
    }

    public boolean isInBackground() {
        return isInBackground;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Finds this process's name by matching its pid against the running processes. If no entry
     * matches, the name stays empty and the result is false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager)
                getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return getApplicationInfo().packageName.equals(processName);
    }

    /**
     * Inclusive range: 10000 and 10100 both return true, while 9999 and 10101 return false.
     */
    public boolean isSpecialId(long id) {
        return id >= 10000 && id <= 10100;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Passes the new system locale on so LanguageManager can react to a change of language in
        // system settings.
        LanguageManager.setSystemLocale(config.locale);
    }

    /**
     * Uses reflection to set ActivityThread's mHiddenApiWarningShown flag, so the platform treats
     * its hidden-API warning as already shown. Every failure is swallowed, so startup goes on if
     * these members are absent.
     */
    private void hideHiddenApiWarning() {
        try {
            Class mPackageParserClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = mPackageParserClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
        }
        try {
            Class aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object currentObject = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentObject, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so the later initializers can reach the application through
        // getInstance.
        instance = this;
        hideHiddenApiWarning();
        LanguageManager.init(this);
        // Language setup runs in every process. The rest of onCreate runs only in the main
        // process, so secondary processes skip the SDK and receiver setup.
        if (!isMainProcess()) {
            return;
        }
        // Installs the default EventBus with the generated subscriber index. postRoomEvent and
        // other callers of EventBus.getDefault depend on this having run first.
        EventBus.builder().addIndex(new GeneratedSubscriberIndex()).installDefaultEventBus();
        AppInitializer.init(this);
        ImageLoader.initImagePipeline(this);
        CrashHandler.getInstance().init(getApplicationContext());
        CrashReport.setAppChannel(this, ChannelConfig.getChannelName());
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        registerActivityLifecycleCallbacks(activityTracker = new ActivityTracker());
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        try {
            // Cache size is 128 × 1024 × 1024 = 134,217,728 bytes. If the cache cannot be
            // installed, the IOException is only printed and startup continues without it.
            HttpResponseCache.install(FileUtils.getCacheFile(this, "SVGA"), 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // observeForever has no lifecycle owner, so these observers stay registered for the whole
        // life of the process.
        LoadingState.getInstance().getLoading().observeForever((loading) -> onLoginChanged(loading));
        LiveEventBus.get("user_agreement").observeForever((o) -> onUserAgreement(o));
    }

    /**
     * When loading is null or true, any pending timer is cancelled. When it is false while the app
     * is inactive, nothing changes and a timer that is already pending keeps running.
     */
    private void onLoginChanged(Boolean loading) {
        if (loading == null || loading) {
            CommonUtils.disposeAll(timer);
            return;
        }
        if (!isActive) {
            return;
        }
        // 状态为 false 且应用活跃时，5 分钟后发送自动退出事件
        CommonUtils.disposeAll(timer);
        timer = Completable.timer(5, TimeUnit.MINUTES)
                .subscribe(() -> postRoomEvent());
    }

    private static void postRoomEvent() {
        EventBus.getDefault().post(new AutoExitConfig(true));
    }

    private void onUserAgreement(Object event) {
        // Only the exact string "true" passes; a Boolean true, null or any other value is ignored.
        if (!"true".equals(event)) {
            return;
        }
        Analytics.initAppsFlyer(this);
        OpenInstallHelper.init(this);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }

    public void setRoomInfo(LiveRoom roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public void setInBackground(boolean inBackground) {
        isInBackground = inBackground;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * postValue delivers the new value on the main thread, so this may be called from any thread.
     */
    public void postLoginState(boolean toState) {
        loginState.postValue(toState);
    }
}
