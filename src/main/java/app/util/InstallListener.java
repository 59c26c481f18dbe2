package app.util;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import app.http.HttpRequestParams;
import app.http.RxHttp;
import kotlin.jvm.internal.Reflection;

public final class InstallListener extends AppInstallAdapter {

    final long userIdx;

    InstallListener(long userIdx) {
        this.userIdx = userIdx;
    }

    public void onInstall(AppData appData) {
        String data = appData.getData();
        // A null payload, or one for which kotlin.text.StringsKt.t returns true, is sent as "{}", so the body is
        // never null.
        if (data == null || kotlin.text.StringsKt.isBlank(data)) {
            data = "{}";
        }
        // Posts the payload as the body, with useridx and the channel name as parameters.
        HttpRequestParams.M(HttpRequestParams.M(RxHttp.j.c("/Account/InviteOpenInstall"), "useridx", userIdx, false, 4, (Object) null), "channel", ChannelConfig.getChannelName(), false, 4, (Object) null).N(data).k(kotlin.reflect.TypesJVMKt.getJavaType(Reflection.typeOf(String.class))).J();
    }
}
