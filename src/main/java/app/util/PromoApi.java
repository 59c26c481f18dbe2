/*
 * Sends promotion and device-log requests to the server and reads no responses. activatePromo and
 * queryPromoUserInfo share buildPromoParams, which adds app, channel, device and version fields
 * plus a checksum over a fixed prefix and the user id. addDeviceLog posts a form with device
 * details and an Authorization header built from the user index and token.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.LiveApplication;
import app.http.RxHttpFormParam;
import app.http.RxHttp;
import app.security.Checksum;

/**
 * Promo API 相关接口工具类
 */
public class PromoApi {

    /**
     * 激活推广
     *
     * @param context 用于获取 AndroidId
     */
    public static void activatePromo(Context context) {
        // Activation sends the current time in milliseconds as useridx, and the same number goes
        // into the checksum.
        long userId = System.currentTimeMillis();
        Map<String, Object> params = buildPromoParams(context, userId);

        RxHttp.post("/promo/promo_activate")
                .addAll(params)
                .toObservableString()
                .subscribe();
    }

    /**
     * 构建 PromoApi 公共参数
     *
     * @param context 用于获取 AndroidId
     * @param userId  用户ID（激活时为当前时间戳）
     */
    private static Map<String, Object> buildPromoParams(Context context, long userId) {
        // A LinkedHashMap keeps insertion order, so the fields go out in the order listed.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("useridx", userId);
        params.put("app", AppUtils.getAppChannel());
        params.put("intro", ChannelConfig.getChannelName());
        params.put("devicetype", "android");
        params.put("version", "1.1.1");
        params.put("deviceid", DeviceUtils2.getAndroidId(context));
        params.put("devicename", Build.BRAND + "/" + Build.MODEL);
        // The checksum input is the fixed prefix string followed by the user id in decimal.
        params.put("chk", Checksum.compute("SIGN_SALT_PLACEHOLDER" + userId));
        return params;
    }

    /**
     * 查询用户推广信息
     *
     * @param userId 用户ID
     */
    public static void queryPromoUserInfo(Context context, long userId) {
        Map<String, Object> params = buildPromoParams(context, userId);

        RxHttp.post("/promo/promo_userinfo")
                .addAll(params)
                .toObservableString()
                .subscribe();
    }

    /**
     * 添加设备日志
     *
     * @param userIdx 用户索引
     * @param token   登录 Token
     */
    public static void addDeviceLog(long userIdx, String token) {
        if (token != null) {
            // The header value is Base64 of "userIdx.token" with no line breaks, so index 42 and
            // token abc encode "42.abc". A null token stays null.
            token = new String(Base64.encode((userIdx + "." + token).getBytes(), Base64.NO_WRAP));
        }

        String model;
        // On an emulator, a fixed model string is sent instead of Build.MODEL.
        if (DeviceUtils2.isEmulator()) {
            model = "00000";
        } else {
            model = Build.MODEL;
        }

        // Request logging is turned off for this call.
        RxHttpFormParam deviceLog = (RxHttpFormParam) RxHttp.postForm("/api/v1/LiveDeviceLog/AddLiveDeviceLog")
                .setLogEnabled(false)
                .add("userIdx", userIdx)
                .add("deviceId", DeviceUtils2.getAndroidId(LiveApplication.getInstance()))
                .add("deviceName", Build.MANUFACTURER)
                .add("deviceModel", model)
                .add("deviceType", 0)
                .add("deviceVersion", Build.VERSION.RELEASE)
                .add("appVersion", "1.1.1")
                // 应用信息
                .add("bundleId", "jx.lv.gt")
                .addHeader("Authorization", token);
        deviceLog.toObservableString().subscribe();
    }
}
