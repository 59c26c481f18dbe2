/*
 * Holds one shared LiveData of string maps that describe what to open, filled from a deep-link
 * Uri, a Bundle or an ad record. Each producer uses postValue, so any thread may call it; if
 * several posts land before the main thread runs, observers get only the last map. The maps built
 * here use operateType "1" with roomid, serverId and useridx, or "3" with url.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;
import java.util.Map;

import bundles.BundleMapper;
import app.live.model.UserRecord;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiveRoomState {

    public static final LiveRoomState INSTANCE = new LiveRoomState();

    private LiveRoomState() {}

    private static final MutableLiveData<Map<String, String>> liveData = new MutableLiveData<>();

    public static final MutableLiveData<Map<String, String>> getLiveData() {
        return liveData;
    }

    public static final void postFromUri(Uri data) {
        if (data == null) return;

        String roomIdStr = data.getQueryParameter("roomId");
        // A missing or non-numeric parameter becomes 0. For example, ?roomId=12&serviceId=x gives
        // roomid "12", serverId "0" and useridx "0". The Uri's serviceId is stored under the key
        // serverId.
        long roomId = roomIdStr != null ? (StringsKt.toLongOrNull(roomIdStr) != null ? StringsKt.toLongOrNull(roomIdStr) : 0L) : 0L;

        String serviceIdStr = data.getQueryParameter("serviceId");
        int serviceId = serviceIdStr != null ? (StringsKt.toIntOrNull(serviceIdStr) != null ? StringsKt.toIntOrNull(serviceIdStr) : 0) : 0;

        String userIdxStr = data.getQueryParameter("userIdx");
        long userIdx = userIdxStr != null ? (StringsKt.toLongOrNull(userIdxStr) != null ? StringsKt.toLongOrNull(userIdxStr) : 0L) : 0L;

        Map<String, String> map = new LinkedHashMap<>();
        map.put("operateType", "1");
        map.put("roomid", String.valueOf(roomId));
        map.put("serverId", String.valueOf(serviceId));
        map.put("useridx", String.valueOf(userIdx));
        liveData.postValue(map);
    }

    public static final void postBundle(Bundle bundle) {
        // A null bundle posts nothing; otherwise the keys come from BundleMapper.
        if (bundle == null) return;
        Map<String, String> map = BundleMapper.toMap(bundle);
        liveData.postValue(map);
    }

    public static final void postAd(UserRecord ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        MutableLiveData<Map<String, String>> liveData = LiveRoomState.liveData;
        // An ad is ignored once the LiveData holds any map, so a value already applied from a Uri
        // or Bundle wins. A map that was posted but not yet applied on the main thread is not
        // visible to this check.
        if (liveData.getValue() != null) return;

        Map<String, String> map = new LinkedHashMap<>();
        // The room branch needs a positive room id, a positive server id and a user idx that
        // parses as a long, such as "123". The idx text is stored as given.
        if (ad.getRoomId() > 0L && ad.getServerId() > 0) {
            String userIdx = ad.getUserIdx();
            Intrinsics.checkNotNullExpressionValue(userIdx, "ad.userIdx");
            if (StringsKt.toLongOrNull(userIdx) != null) {
                map.put("operateType", "1");
                map.put("roomid", String.valueOf(ad.getRoomId()));
                map.put("serverId", String.valueOf(ad.getServerId()));
                String userIdx2 = ad.getUserIdx();
                Intrinsics.checkNotNullExpressionValue(userIdx2, "ad.userIdx");
                map.put("useridx", userIdx2);
                liveData.postValue(map);
                return;
            }
        }

        String link = ad.getLink();
        // Otherwise a non-blank link gives operateType "3". With no usable room and no link, an
        // empty map is still posted.
        if (link != null && !StringsKt.isBlank(link)) {
            map.put("operateType", "3");
            String link2 = ad.getLink();
            Intrinsics.checkNotNullExpressionValue(link2, "ad.link");
            map.put("url", link2);
        }
        liveData.postValue(map);
    }
}
