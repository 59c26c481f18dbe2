/*
 * Sends app analytics events to AppsFlyer through one shared SDK handle, and sends purchases to
 * both AppsFlyer and the Facebook app-events logger. Event methods build an optional parameter map
 * and funnel it into logEvent, which supplies the application context. The first-time methods keep
 * one-shot flags and an accumulated room time in PrefsHelper, so each of those events fires once
 * per stored preference state. initAppsFlyer registers a conversion listener and starts the SDK.
 * logPurchase checks the amount and then hands off to the main thread, where the Facebook logger
 * is created lazily.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import app.live.model.UserInfoHolder;

import app.base.LiveApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.util.PrefsHelper;

import com.facebook.appevents.AppEventsLogger;

public class Analytics {

    /**
     * Fetched once at class load and used by logEvent; initAppsFlyer calls
     * AppsFlyerLib.getInstance() again directly, which returns the same singleton.
     */
    private final static AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
    /**
     * Revenue is put as the raw long amount, and the currency is fixed to the ISO 4217 code IDR.
     * The only caller is reportPurchase, which the filter in logPurchase reaches only for positive
     * prices.
     */
    private static void logAfPurchase(long price) {
        Map<String,Object> params=new HashMap<>();
        params.put(AFInAppEventParameterName.REVENUE,price);
        params.put(AFInAppEventParameterName.CURRENCY,"IDR");
        logEvent(AFInAppEventType.PURCHASE,params);
    }
    public static void logLoginError() {
        logEvent("login_error", null);
    }

    /**
     * Maps the numeric login type to a label: 3 gives FACEBOOK, 4 gives GOOGLE, and anything else
     * gives other. These labels are upper case, while logRegistration sends lower-case labels for
     * the same codes.
     */
    public static void logLoginSuccess(int loginType) {
        String type;
        switch (loginType) {
            case 3:
                type = "FACEBOOK";
                break;
            case 4:
                type = "GOOGLE";
                break;
            default:
                type = "other";
                break;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("login_type", type);
        logEvent("login_success", param);
    }

    /**
     * Uses the same codes 3 and 4 as logLoginSuccess, but lower-case labels. The event is sent
     * under AppsFlyer's standard registration event with its registration-method parameter.
     */
    public static void logRegistration(int loginType) {
        String type;
        switch (loginType) {
            case 3:
                type = "facebook";
                break;
            case 4:
                type = "google";
                break;
            default:
                type = "other";
                break;
        }

        Map<String, Object> param = new HashMap<>();
        param.put(AFInAppEventParameterName.REGISTRATION_METHOD, type);
        logEvent(AFInAppEventType.COMPLETE_REGISTRATION, param);
    }

    public static void logRoomFamilyList() {
        logEvent("room_family_list", null);
    }

    public static void logRoomGiftPanel() {
        logEvent("room_gift_panel", null);
    }

    public static void logRoomGiftPanelPay() {
        logEvent("room_gift_panel_pay", null);
    }

    public static void logRoomGiftPanelVip() {
        logEvent("Room_Gift_Panel_Vip", null);
    }

    public static void logRoomPublicChat() {
        logEvent("room_public_chat", null);
    }

    public static void logStore() {
        logEvent("store", null);
    }

    /**
     * Every event method in this class reaches here, and the no-argument events pass null for
     * param. The context comes from LiveApplication.getInstance() rather than from the caller.
     */
    public static void logEvent(String eventType, Map<String, Object> param) {
        appsFlyer.logEvent(LiveApplication.getInstance(), eventType, param);
    }

    public static void logUserRank() {
        logEvent("user_Rank", null);
    }

    /**
     * Sends the purchase signature and original JSON exactly as given, together with the current
     * user id read from UserInfoHolder at call time.
     */
    public static void logAdditionCoinFail(String purchase_signature, String purchase_originalJson) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoHolder.get().getIdx());
        params.put("purchase_signature", purchase_signature);
        params.put("purchase_originalJson", purchase_originalJson);
        logEvent("addition_coin_fail", params);
    }

    public static void logAnchorRank() {
        logEvent("anchor_rank", null);
    }

    public static void logArticleDetail() {
        logEvent("article_detail", null);
    }

    public static void logArticleTab() {
        logEvent("article_tab", null);
    }

    public static void logDynamicDetail() {
        logEvent("dynamic_detail", null);
    }

    public static void logDynamicTab() {
        logEvent("dynamic_tab", null);
    }

    /**
     * stayTime is in milliseconds, as the 5 * 60 * 1000 threshold and the division into minutes
     * show. Visits accumulate in enter_room_duration until the total exceeds five minutes; then
     * the event fires once with whole minutes and the flag is cleared. Example: a stored 200000
     * plus a stayTime of 150000 gives 350000, which is over 300000, so room_duration is "5". A
     * total of exactly 300000 is stored, not logged.
     */
    public static void logFirstInRoom(long stayTime) {
        boolean isFirstInRoom = PrefsHelper.readBoolean("first_in_room", true);
        if (isFirstInRoom) {
            long enterRoomDuration = PrefsHelper.readLong("enter_room_duration", 0);
            long duration = enterRoomDuration + stayTime;
            if (duration > 5 * 60 * 1000) {
                Map<String, Object> param = new HashMap<>();
                // Integer division truncates, so 359999 ms becomes 359 s and then 5 minutes; the
                // value is sent as a string.
                param.put("room_duration", String.valueOf(duration / 1000 / 60));
                logEvent("first_in_room", param);
                PrefsHelper.writeBoolean("first_in_room", false);
            } else {
                // Below the threshold, the running total is saved so that later room visits keep
                // adding to it.
                PrefsHelper.writeLong("enter_room_duration", duration);
            }
        }
    }

    /**
     * The flag defaults to true, so the event goes out on the first call and is suppressed on
     * later calls while first_order stays false in preferences.
     */
    public static void logFirstOrder() {
        boolean firstOrder = PrefsHelper.readBoolean("first_order", true);
        if (firstOrder) {
            logEvent("first_order", null);
            PrefsHelper.writeBoolean("first_order", false);
        }
    }

    /**
     * Same one-shot pattern as logFirstOrder, using its own first_room_chat key.
     */
    public static void logFirstRoomChat() {
        boolean isFirstRoomChat = PrefsHelper.readBoolean("first_room_chat", true);
        if (isFirstRoomChat) {
            logEvent("first_room_chat", null);
            PrefsHelper.writeBoolean("first_room_chat", false);
        }
    }

    public static void logGameCenter() {
        logEvent("game_center", null);
    }

    public static void logHome() {
        logEvent("home", null);
    }

    public static void logHomeBanner(String title) {
        Map<String, Object> param = new HashMap<>();
        param.put("title", title);
        logEvent("home_banner", param);
    }


    public static void logHomeDynamic() {
        logEvent("home_dynamic", null);
    }

    public static void logHomeMe() {
        logEvent("home_me", null);
    }

    public static void logHomeMessage() {
        logEvent("home_message", null);
    }

    public static void logHomeRank() {
        logEvent("home_rank", null);
    }

    public static void logHomeSearch() {
        logEvent("home_search", null);
    }


    /**
     * position is sent as an Integer under tabId, not converted to a string as room_duration is.
     */
    public static void logHomeTab(int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("tabId", position);
        logEvent("home_tab", param);
    }

    public static void logLaunchApp() {
        logEvent("launch_app", null);
    }

    /**
     * The listener only writes AppsFlyer's callbacks to Logcat under LOG_TAG, except that each
     * successful conversion-data callback also sends launch_app.
     */
    public static void initAppsFlyer(Context context) {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                logLaunchApp();
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "onConversionDataSuccess: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "onAppOpenAttribution: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);

            }
        };

        // init registers the key and the listener before start begins the SDK session, in the
        // order written here; both calls go to the same singleton that appsFlyer holds.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context);
        AppsFlyerLib.getInstance().start(context);
    }

    /**
     * Null until the first reportPurchase, then reused; reportPurchase runs on the main thread, so
     * creation happens there.
     */
    private static AppEventsLogger fbLogger;

    /**
     * A non-positive price is still reported to Bugly as a caught exception before the filter
     * drops it. Observable.just emits on subscribe, so the check runs on the caller's thread, and
     * observeOn moves reportPurchase onto the Android main thread. Example: a price of 0 posts the
     * exception and logs no purchase; a price of 15000 logs to both AppsFlyer and Facebook.
     */
    public static void logPurchase(final long price) {
        if (price <= 0) {
            CrashReport.postCatchedException(new Throwable("logPurchase price=" + price));
        }
        // Non-positive prices are filtered out before reporting
        io.reactivex.rxjava3.core.Observable.just(price)
                .filter((x) -> isPositive(x))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((x) -> reportPurchase(price,x));
    }

    private static boolean isPositive(Long x) {
        return x > 0;
    }

    /**
     * Sends the AppsFlyer purchase first, then the Facebook purchase with the amount as a
     * BigDecimal, IDR currency and a content type of coin.
     */
    private static void reportPurchase(long price,Long x) {
        logAfPurchase(price);
        if (fbLogger == null){
            fbLogger = AppEventsLogger.newLogger(LiveApplication.getInstance());
        }
        Currency currency = Currency.getInstance("IDR");
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type","coin");
        fbLogger.logPurchase(BigDecimal.valueOf(price),currency,bundle);
    }
}
