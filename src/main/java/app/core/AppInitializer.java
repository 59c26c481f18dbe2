/*
 * Sets up the shared RxHttp client: an OkHttp client with 10-second connect, read and write
 * timeouts, a request hook that stamps identity and device data on each call, and a response hook
 * that rewrites each body as text before it is parsed.
 */
package app.core;

import android.app.Application;
import android.os.Build;
import android.util.Base64;

import java.util.concurrent.TimeUnit;

import app.http.HttpRequest;
import okhttp3.OkHttpClient;
import app.live.model.UserInfoHolder;
import jx.soc.BaseSocket;
import rxhttp.RxHttpPlugins;
import signing.SignUtil;

public class AppInitializer {

    public static void init(Application context) {
        RxHttpPlugins.create(
                new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS)
                        .build())
                .configure(false, false, 2)
                .onRequest(AppInitializer::addRequestHeaders)
                .onResponse(AppInitializer::stripEmptyData);
    }

    /**
     * GET requests get a signature header and POST requests get device and session form params.
     * Every request, of any method, then gets the shared params and headers below.
     */
    private static void addRequestHeaders(HttpRequest httpRequest) {
        if (httpRequest.getMethod().isGet()) {
            // The URL is lowercased before the fixed suffix is added, so the signature does not
            // depend on the URL's case. A null result from SignUtil.sign becomes an empty userkey
            // header.
            String toEncrypt = httpRequest.getUrl().toLowerCase() + "jx.lv.gtYOUR_SIGN_SALT";
            String encrypted = SignUtil.sign(toEncrypt);
            httpRequest
                    .addHeader("appid", String.valueOf(app.util.ChannelConfig.getAppId()))
                    .addHeader("userkey", encrypted != null ? encrypted : "");
        } else if (httpRequest.getMethod().isPost()) {
            httpRequest.addParam("deviceType", "android")
                    .addParam("channelId", app.util.ChannelConfig.getChannelName())
                    .addParam("version", "1.1.1")
                    .addParam("deviceId", app.util.DeviceUtils.getAndroidId())
                    .addParam("token", BaseSocket.getInstance().getToken())
                    .addParam("time", System.currentTimeMillis())
                    .addParam("systemVersion", Build.VERSION.RELEASE)
                    .addParam("bundleid", "jx.lv.gt");
        }
        httpRequest.addParam("emulator", app.util.DeviceUtils2.isEmulator())
                .addParam("languageType", LanguageManager.languageType)
                .addHeader("User-Agent", app.util.DeviceUtils2.getUserAgent())
                .addHeader("deviceType", "android")
                .addHeader("channelId", app.util.ChannelConfig.getChannelName())
                .addHeader("version", "1.1.1")
                .addHeader("bundleid", "jx.lv.gt")
                .addHeader("useridx", String.valueOf(UserInfoHolder.get().getIdx()))
                .addOptionalHeader("deviceId", app.util.DeviceUtils.getAndroidId())
                .addOptionalHeader("androidId", app.util.DeviceUtils.getAndroidId())
                .addOptionalHeader("serialNumber", app.util.DeviceUtils.getSimSerial())
                .addOptionalHeader("meid", app.util.DeviceUtils.getMeid())
                .addOptionalHeader("imei", app.util.DeviceUtils.getImei());
        // Authorization is sent only when a web token exists. Its value is the Base64 encoding,
        // without line breaks, of the user idx, a dot and the token; for example, idx 42 with
        // token abc encodes the text 42.abc.
        String webToken = UserInfoHolder.get().getWebToken();
        if (webToken != null) {
            httpRequest.addHeader("Authorization", new String(Base64.encode((UserInfoHolder.get().getIdx() + "." + webToken).getBytes(), Base64.NO_WRAP)));
        }
    }

    private static String stripEmptyData(String response) {
        // Removes each occurrence of the exact text ,"data":"", so {"code":0,"data":""} becomes
        // {"code":0}. A data field written with spaces around the colon, or placed first with no
        // leading comma, is left unchanged.
        return response.replace(",\"data\":\"\"", "");
    }
}
