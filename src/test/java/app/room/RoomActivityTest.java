package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** Watching a live room: entering it from the feed, its users, and leaving it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RoomActivityTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void enteringARoomJoinsItsChatServer() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        assertEquals("enterRoom 5005 3 0", RoomSocket.last("enterRoom"));
        TextView anchorName = room.findViewById(R.id.tv_nickname);
        assertEquals("Anchor", anchorName.getText().toString());

        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));

        assertEquals("showEnterLiveRoom -1 5005 1001 0", RoomSocket.last("showEnterLiveRoom"));
        RecyclerView users = room.findViewById(R.id.recycler_room_user);
        FakeServer.await(() -> users.getAdapter().getItemCount() == 2);
    }

    @Test
    public void chatMessagesThatArriveShowInTheChatList() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));

        chat(2002L, "hello everyone");
        // The sender's name and levels come from the room's user list: a sender not in it is dropped.
        chat(3003L, "from nowhere");

        RecyclerView list = room.findViewById(R.id.recycler_message);
        FakeServer.await(() -> texts(list).contains("hello everyone"));
        assertTrue(texts(list).contains("Bob"));
        assertFalse(texts(list).contains("from nowhere"));
    }

    @Test
    public void closingTheRoomLeavesIt() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        room.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("exitRoom", RoomSocket.last("exitRoom"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aRoomWhoseLiveHasEndedShowsTheEndPage() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);

        // The server answers the entry with 2: the anchor is not live.
        BaseSocket.getInstance().onDefaultMessage(2001, SocketServer.record(2).putShort(0, (short) 2).array(), 2);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment end = room.getSupportFragmentManager().findFragmentById(R.id.fl_end_container);
        assertTrue(end instanceof app.article.LiveRoomFragment2);
        assertTrue(end.isVisible());
        assertEquals(null, RoomSocket.last("showEnterLiveRoom"));
    }

    /** A public chat line from {@code from}, as the chat server hands it on. */
    private static void chat(long from, String text) throws Exception {
        byte[] json = new JSONObject().put("type", 0).put("fidx", from).put("staridx", RoomServer.ANCHOR)
                .put("content", text).toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(json, json.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in {@code view} and below it. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
