/*
 * Receives the OpenInstall install callback and posts its custom data to the server with the user
 * index and channel name. OpenInstallHelper.checkInstall creates one instance per check, carrying
 * the user's index.
 */
package app.util;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import app.http.RxHttp;
import kotlin.jvm.internal.Reflection;

public final class InstallListener extends AppInstallAdapter {

    final long userIdx;

    InstallListener(long userIdx) {
        this.userIdx = userIdx;
    }

    public void onInstall(AppData appData) {
        String data = appData.getData();
        // A null payload, or a blank one, is sent as "{}", so the body is
        // never null.
        if (data == null || kotlin.text.StringsKt.isBlank(data)) {
            data = "{}";
        }
        // The payload is parsed as a JSON object, and its top-level entries are added as extra
        // fields after useridx and channel. The String response is subscribed to and ignored.
        RxHttp.post("/Account/InviteOpenInstall").add("useridx", userIdx).add("channel", ChannelConfig.getChannelName()).addAll(com.google.gson.JsonParser.parseString(data).getAsJsonObject().asMap()).toObservable(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).subscribe();
    }
}
