package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import app.core.LoginController;
import app.live.model.LiveRoom;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.ui2.RoomUserDialog;
import family.LiveRoomFragment;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/**
 * A live room for a test: the app's servers for it, a viewer who opens it the way the home feed
 * does, and the chat server's answers inside it.
 */
public final class RoomServer {

    /** The anchor whose room is opened; the room has the anchor's idx. */
    public static final long ANCHOR = 5005L;
    public static final long VIEWER = 1001L;

    private RoomServer() {
    }

    /**
     * Starts the app, puts the HTTP servers behind it (a login's requests, room activities, backpack, the anchor's profile,
     * and a gift panel: 7 "Rose" at 10 coins, 8 "Kiss" at 20), logs the viewer in and opens the anchor's room from the
     * feed's intent: the room and the list it was picked from (the room, then {@code moreOfTheFeed}).
     */
    public static RoomActivity open(FakeServer[] server, LiveRoom... moreOfTheFeed) throws Exception {
        return open(false, server, moreOfTheFeed);
    }

    /** As {@link #open}, the app started online with the agreement accepted (LoginScreen), so it has the server's settings. */
    public static RoomActivity openOnline(FakeServer[] server, LiveRoom... moreOfTheFeed) throws Exception {
        return open(true, server, moreOfTheFeed);
    }

    /** The room the next open enters: the anchor's own by default (80000000-89999999 are multi-video rooms). */
    public static long nextRoomId = ANCHOR;

    private static final java.util.Map<String, String> first = new java.util.HashMap<>();

    /** The next room's server answers {@code path} with {@code json} from the start (what the room asks as it opens). */
    public static void answerFirst(String path, String json) {
        first.put(path, json);
    }

    private static RoomActivity open(boolean online, FakeServer[] server, LiveRoom... moreOfTheFeed) throws Exception {
        RoomSocket.reset();
        // A fresh process: the session's event hub registers itself on the new default EventBus.
        Field login = LoginController.class.getDeclaredField("instance");
        login.setAccessible(true);
        login.set(null, null);
        Activity start = online ? LoginScreen.open() : StartRunner.launch();
        // What a login asks for, SocketServer answers.
        server[0] = (online ? LoginScreen.server : FakeServer.install())
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":5005,\"myname\":\"Anchor\",\"smallpic\":\"\",\"level\":9}}")
                .answer("/Living/GetGiftPanel", "{\"tabList\":[{\"tabid\":1,\"tabName\":\"Hot\"}],"
                        + "\"giftList\":[{\"giftId\":7,\"name\":\"Rose\",\"price\":10,\"tabid\":1},"
                        + "{\"giftId\":8,\"name\":\"Kiss\",\"price\":20,\"tabid\":1}]}");
        first.forEach(server[0]::answer);
        first.clear();
        SocketServer.logIn(start, VIEWER, "Viewer");
        LiveRoom room = new LiveRoom();
        room.setRoomId(nextRoomId);
        nextRoomId = ANCHOR;
        room.setServerId(3);
        room.setUserIdx(ANCHOR);
        room.setAnchorName("Anchor");
        ArrayList<LiveRoom> feed = new ArrayList<>();
        feed.add(room);
        feed.addAll(java.util.Arrays.asList(moreOfTheFeed));
        Intent intent = RoomActivity.createRoomIntent(start, room).putParcelableArrayListExtra("follow_list", feed);
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A room user as the chat server sends it (UserInfo's record layout). */
    public static byte[] user(long idx, String nickname, int level) {
        ByteBuffer user = SocketServer.record(524).putLong(0, idx).putInt(72, level);
        return SocketServer.putString(user, 8, 64, nickname).array();
    }

    /** The server lets the viewer in (command 2001, result 1) and lists the room's users. */
    public static void admit(byte[]... users) {
        BaseSocket.getInstance().onDefaultMessage(2001, SocketServer.record(2).putShort(0, (short) 1).array(), 2);
        ByteBuffer list = ByteBuffer.allocate(users.length * 524);
        for (byte[] user : users) {
            list.put(user);
        }
        BaseSocket.getInstance().onInitUserList(users.length, list.array(), users.length * 524);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** {@code from} says hi in the room's chat; a tap on the line opens his user card, returned. */
    public static View openUserCard(RoomActivity room, long from) throws Exception {
        byte[] json = new JSONObject().put("type", 0).put("fidx", from).put("content", "hi all")
                .toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(json, json.length);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView chat = room.findViewById(R.id.recycler_message);
        FakeServer.await(() -> chat.getChildCount() > 0);
        Screens.tap(chat.getChildAt(0));
        Fragment top = room.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment2")
                .getChildFragmentManager().findFragmentByTag(LiveRoomFragment.class.getName());
        for (Fragment shown : top.getChildFragmentManager().getFragments()) {
            if (shown instanceof RoomUserDialog) {
                return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no user card");
    }
}
