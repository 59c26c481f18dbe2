package ce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import app.live.model.LiveRoom;
import app.live.model.UserInfoHolder;
import app.navigation.ActivityNavigationKt;
import app.room.RoomActivity;
import app.room.WebActivity;
import bundles.BundleMapper;

/**
 * Opens what a push message or an app link asks for, given as a string map: operateType "1" a
 * room (roomid, serverId, useridx), "2" the chat with useridx, "3" the page at url.
 */
public final class IntentRouter {

    private IntentRouter() {
    }

    /**
     * The intent for the request, or null when nobody is logged in, the type is unknown or the
     * room is not a legal one.
     */
    public static Intent route(Context context, Map<String, String> request) {
        if (request == null || !UserInfoHolder.get().isLogin()) {
            return null;
        }
        String type = request.get("operateType");
        if ("1".equals(type)) {
            LiveRoom room = new LiveRoom();
            room.setRoomId(toLong(request.get("roomid")));
            room.setServerId((int) toLong(request.get("serverId")));
            room.setUserIdx(toLong(request.get("useridx")));
            return room.isLegal() ? RoomActivity.createRoomIntent(context, room) : null;
        }
        if ("2".equals(type)) {
            long userIdx = toLong(request.get("useridx"));
            return userIdx > 0 ? ActivityNavigationKt.createArticleIntent(context, userIdx, null, null) : null;
        }
        if ("3".equals(type)) {
            String url = request.get("url");
            return url == null || url.isEmpty() ? null
                    : new Intent(context, WebActivity.class).putExtra("web_url", url);
        }
        return null;
    }

    /**
     * Called once a login succeeds. A link that arrives before login is kept by
     * {@link app.core.LiveRoomState} and opened by MainActivity after login, so nothing waits here.
     */
    public static void onLogin() {
    }

    /** Starts what the request asks for, if anything. */
    public static void route(Activity activity, Map<String, String> request) {
        Intent intent = route((Context) activity, request);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void route(Activity activity, Bundle extras) {
        if (extras != null) {
            route(activity, BundleMapper.toMap(extras));
        }
    }

    private static long toLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
