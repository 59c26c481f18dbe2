/*
 * Opens the recharge web page in WebActivity. It builds the page url from a fixed path, optionally
 * extended with a caller's query string, adds a token made of account, room and app fields joined
 * as key=value pairs, encrypted and Base64 encoded, and passes the url and a page type through
 * Intent extras.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import app.http.RxHttp;

import app.live.model.LiveRoom;
import app.live.model.UserInfoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import ne.Cipher;

import app.base.LiveApplication;

import app.room.WebActivity;

public  final  class WebLauncher {
    public static final  WebLauncher INSTANCE = new WebLauncher();
    private WebLauncher(){}
    public static final void openRecharge(final Context context) {
        String url="/H5/Father/CdFatherIndex";
        // The url comes from the RxHttp request builder after the token parameter is added, so the
        // token is part of the query the page receives.
        final String url3 = RxHttp.get(url).useBillingServer().addParam("token", buildEncryptedParams()).getParam().getUrl();
        Function1<Intent, Unit> intentInitializer = new Function1<Intent, Unit>() {

            public final void initIntent(Intent $this$apply){
                $this$apply.putExtra("web_type", "web_recharge");
                $this$apply.putExtra("web_url", url3);
            }

            @Override
            public Unit invoke(Intent p1){
                initIntent(p1);
                return Unit.INSTANCE;
            }
        };
        // The anonymous Function1 only puts the two extras; it is applied before startActivity so
        // the activity sees them.
        Intent intent$iv = new Intent(context, WebActivity.class);
        intentInitializer.invoke(intent$iv);
        context.startActivity(intent$iv);
    }

    public static final String buildEncryptedParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("useridx", UserInfoHolder.get().getIdx());
        LiveRoom room = LiveApplication.getInstance().getRoomInfo();
        // With no current room the room id is sent as 0.
        params.put("roomid", (room != null? room.getRoomId():0L));
        params.put("version", "1.1.1");
        params.put("channel", ChannelConfig.getChannelName());
        params.put("bundleId", "jx.lv.gt");
        params.put("phoneno", UserInfoHolder.get().getPhoneNum());
        params.put("device", "android");
        StringBuilder sb = new StringBuilder();

        // HashMap iteration order decides the pair order, giving for example
        // "device=android|roomid=0|...", with '|' only between pairs.
        for (Map.Entry<String, Object> it : params.entrySet()) {
            if(sb.length() > 0) {
                sb.append("|");
            }

            sb.append(it.getKey());
            sb.append("=");
            sb.append(it.getValue());
        }

        String data = sb.toString();
        Cipher nativeCipherModule = Cipher.getInstance();
        // The key is the UTF-8 bytes of a fixed literal.
        byte[] keyBytes = "ENCRYPTION_KEY_PLACEHOLDER".getBytes(Charsets.UTF_8);
        byte[] encrypted = nativeCipherModule.encrypt(keyBytes, data);
        // 加密失败时返回未加密的参数串
        if (encrypted != null) {
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
            data = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        }
        return data;
    }

    public static final void openRechargeWithParam(final Context context, final String param) {
        // param is appended after '?' as given, so it should already be in query form; the token
        // is then added to it by addParam.
        String url="/H5/Father/CdFatherIndex?"+param;
        final String url3 = RxHttp.get(url).useBillingServer().addParam("token", buildEncryptedParams()).getParam().getUrl();
        Function1<Intent, Unit> intentInitializer = new Function1<Intent, Unit>() {

            public final void initIntent(Intent $this$apply){
                $this$apply.putExtra("web_type", "web_recharge");
                $this$apply.putExtra("web_url", url3);
            }

            @Override
            public Unit invoke(Intent p1){
                initIntent(p1);
                return Unit.INSTANCE;
            }
        };
        Intent intent$iv = new Intent(context, WebActivity.class);
        intentInitializer.invoke(intent$iv);
        context.startActivity(intent$iv);
    }
}
