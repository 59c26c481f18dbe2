/*
 * Drives a live room's controls under Robolectric, with RoomSocket installed as a shadow. Each
 * test opens a RoomActivity through RoomServer.open, admits users, taps views through Screens, and
 * checks the line that RoomSocket.last reports for a command name. Server pushes are fed in by
 * calling the BaseSocket.getInstance() callbacks directly. HTTP answers are set on the FakeServer
 * that open leaves in its one-slot array. Dialogs are looked up in fragment managers and read
 * through their own window's decor view. Screenshots are written as PNG files under target, and
 * HomeTab.endProcess runs after every test.
 */
package family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.article.UserListFragment;
import app.article.WatchEndFragment;
import app.base.LiveApplication;
import app.core.GiftCache;
import app.live.model.LiveRoom;
import app.room.RoomActivity;
import app.room.ShareActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.PrivateMessages;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import app.ui2.ChatFragment;
import app.ui2.ContactsFragment;
import app.ui2.GiftGuideDialog;
import app.ui2.RoomTabsFragment;
import app.ui2.RoomUserDialog;
import app.ui2.ShareDialog;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** The room's own controls, tapped in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomControlsTest {

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theChatButtonSendsEachKindOfLineAndTheRoomShowsIt() throws Exception {
        // The one-slot array is how open hands back the FakeServer it uses; this test never reads
        // it, while the share and end-page tests read server[0].
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // With a null dialog view, shot captures only the activity window, saved as
        // target/room-controls.png.
        shot(room, "room-controls");

        // Opening the chat input once is enough: the tabs tapped below switch what the same input
        // and send button produce.
        Screens.tap(room.findViewById(R.id.iv_chat));
        EditText input = room.findViewById(R.id.edit_input);
        send(room, input, "hello all");
        // The 5005 here is the same idx that the share answer gives as roomid and useridx and that
        // the follow request carries as userIdx.
        assertEquals("chat 0 0 hello all 5005 0", RoomSocket.last("chat"));
        // After this tab, the same send goes out as shotBarrage rather than chat; each send also
        // checks that the input was emptied.
        Screens.tap(room.findViewById(R.id.tv_room_barrage));
        send(room, input, "look up");
        assertEquals("shotBarrage 5005 look up", RoomSocket.last("shotBarrage"));
        Screens.tap(room.findViewById(R.id.tv_global_chat));
        send(room, input, "to every room");
        assertEquals("sendFullServerMsg to every room", RoomSocket.last("sendFullServerMsg"));
        Screens.tap(room.findViewById(R.id.tv_transfer));
        send(room, input, "come over");
        assertEquals("sendWormhole come over", RoomSocket.last("sendWormhole"));
        shot(room, "room-chat-input");

        // The chat server hands the room's public line back: the room shows it.
        byte[] line = new JSONObject().put("type", 0).put("fidx", RoomServer.VIEWER).put("content", "hello all")
                .toString().getBytes(StandardCharsets.UTF_8);
        // The callback takes the buffer and its length, and here the length is the whole UTF-8
        // JSON.
        BaseSocket.getInstance().onChat(line, line.length);
        View chat = room.findViewById(R.id.recycler_message);
        // Joining every text of the list with newlines lets one contains check cover all rows,
        // whichever row holds the line.
        Screens.await(() -> String.join("\n", Screens.texts(chat)).contains("hello all"));
        // Besides holding the line, the message list must be visible on screen.
        assertTrue(chat.isShown());
    }

    @Test
    public void theGiftButtonSendsTheChosenGiftOnceTheGuideIsSkipped() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        // The panel is opened only after the gift cache holds id 8, the gift that the sendGift
        // line below carries.
        FakeServer.await(() -> GiftCache.getInstance().findGiftById(8) != null);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        Screens.tap(room.findViewById(R.id.iv_gift));
        // The first open shows the guide over the panel; the viewer skips it.
        GiftGuideDialog guide = Screens.find(room.getSupportFragmentManager(), GiftGuideDialog.class);
        // The guide is a dialog with its own window, so its views sit under its own decor view,
        // not the activity's.
        View guideView = guide.getDialog().getWindow().getDecorView();
        // The activity's decor view and the dialog's are both passed, so the saved shot can show
        // the guide over the room.
        save(StartRunner.screenshot(room.getWindow().getDecorView(), guideView), "room-gift-guide");
        Screens.tap(guideView.findViewById(R.id.tv_skip));
        // Once skipped, the guide is no longer found in the activity's fragment manager.
        assertNull(Screens.find(room.getSupportFragmentManager(), GiftGuideDialog.class));

        // The first gift comes selected; the viewer picks the second and sends it to the anchor.
        Screens.tap(Screens.rowWith(room.findViewById(R.id.gift_viewpager), "Kiss"));
        shot(room, "room-gift-panel");
        Screens.tap(room.findViewById(R.id.bt_send_gift));
        // The 8 is the id that the cache wait above checks for, now chosen through the Kiss row.
        assertEquals("sendGift 5005 8 1 0 5005 0", RoomSocket.last("sendGift"));
        // The server takes the coins: the panel shows the new balance.
        BaseSocket.getInstance().onCashChanged(480L, 0);
        // The balance of 480 pushed above is checked as the exact text of bill_count.
        Screens.await(() -> "480".equals(((TextView) room.findViewById(R.id.bill_count)).getText().toString()));
    }

    @Test
    public void theOnlineCountListsTheAudienceWhoseSearchLeadsToAUserCard() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        // The third argument of each user is its level: 3, 5 and 6, so all three are above level
        // 1.
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5),
                RoomServer.user(2003L, "Carl", 6));

        Screens.tap(room.findViewById(R.id.tv_online_count));
        RoomTabsFragment audience = Screens.find(room.getSupportFragmentManager(), RoomTabsFragment.class);
        View sheet = audience.getDialog().getWindow().getDecorView();
        // The second tab lists the users above level 1.
        Screens.tap(((TabLayout) sheet.findViewById(R.id.tab_layout)).getTabAt(1).view);
        // The pager keeps more than one page created, so the page in use is the one whose view is
        // shown; if none is, shown stays null and the lookup below fails the test.
        UserListFragment shown = null;
        for (Fragment page : audience.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().isShown()) {
                shown = (UserListFragment) page;
            }
        }
        View list = shown.getView().findViewById(R.id.list);
        // Both rows must be present before the search, so that Bob vanishing below is caused by
        // the filter.
        Screens.await(() -> Screens.rowWith(list, "Carl") != null && Screens.rowWith(list, "Bob") != null);
        ((EditText) shown.getView().findViewById(R.id.input)).setText("Ca");
        Screens.await(() -> Screens.rowWith(list, "Bob") == null);
        save(StartRunner.screenshot(room.getWindow().getDecorView(), sheet), "room-audience");
        // Bob is kicked out while the search hides him: clearing the search does not bring him back.
        BaseSocket.getInstance().onNotifyKickOutUser(RoomServer.ANCHOR, 2002L);
        ((EditText) shown.getView().findViewById(R.id.input)).setText("");
        // Waiting for the Viewer row to come back proves the cleared search has refreshed the
        // list, so the check that Bob is absent does not read the stale filtered rows.
        Screens.await(() -> Screens.rowWith(list, "Viewer") != null);
        assertNull(Screens.rowWith(list, "Bob"));

        Screens.tap(Screens.rowWith(list, "Carl"));
        // The user card opens in the audience sheet's child fragment manager, not the activity's.
        RoomUserDialog card = Screens.find(audience.getChildFragmentManager(), RoomUserDialog.class);
        assertTrue(card.getDialog().isShowing());
    }

    @Test
    public void theShareButtonSharesTheRoomAndTellsBothServers() throws Exception {
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        // Calls to answer chain: the share page data and an empty answer for the success report
        // are both set before the button is tapped.
        server[0].answer("/share/index", "{\"linkURL\":\"https://h5.example/room\",\"roomid\":5005,\"useridx\":5005,"
                + "\"user\":\"Anchor\",\"desc\":\"Come in\",\"photo\":\"\"}").answer("/Share/ShareSucc", "{}");
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        Screens.tap(room.findViewById(R.id.iv_share));
        ShareDialog dialog = HomeTab.await(room, ShareDialog.class);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        save(StartRunner.screenshot(room.getWindow().getDecorView(), sheet), "room-share");
        // The share sheet's first target is used, and the share intent it starts is checked next.
        Screens.tap(((ViewGroup) sheet.findViewById(R.id.container)).getChildAt(0));
        // This takes the intent the room started, without running the activity it names.
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share link is the linkURL from the answer above, followed by a query string.
        assertTrue(share.getStringExtra("share_url").startsWith("https://h5.example/room?"));

        // The share service reports the share done: the chat server and the app's server hear of it.
        Robolectric.buildActivity(ShareActivity.class, share).setup();
        assertEquals("shareLiveSuccess 5005", RoomSocket.last("shareLiveSuccess"));
        // The report to the app's server is waited for before its body is read.
        FakeServer.await(() -> server[0].lastBody("/Share/ShareSucc") != null);
        String body = server[0].lastBody("/Share/ShareSucc");
        // The body is the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("\"useridx\":5005") && body.contains("\"shareuseridx\":1001"));
    }

    @Test
    public void theMessagesButtonOpensAConversationThatSendsAPrivateMessage() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // Bob's message reaches the viewer before the button is tapped, so the conversation list
        // has a row for him when it opens.
        PrivateMessages.deliver(PrivateMessages.json(1, 1, 2002L, "Bob", RoomServer.VIEWER, "Viewer", "hello Viewer"));

        Screens.tap(room.findViewById(R.id.iv_private_chat));
        // The contacts view is a dialog, so its rows are read from its own window.
        View contacts = HomeTab.await(room, ContactsFragment.class).getDialog().getWindow().getDecorView();
        View conversations = contacts.findViewById(R.id.footer_view);
        Screens.await(() -> Screens.rowWith(conversations, "Bob") != null);
        save(StartRunner.screenshot(room.getWindow().getDecorView(), contacts), "room-messages");
        Screens.tap(Screens.rowWith(conversations, "Bob"));
        View chat = HomeTab.await(room, ChatFragment.class).getDialog().getWindow().getDecorView();
        Screens.await(() -> Screens.texts(chat).contains("hello Viewer"));
        save(StartRunner.screenshot(room.getWindow().getDecorView(), chat), "room-private-chat");

        ((EditText) chat.findViewById(R.id.input_field)).setText("hi Bob");
        Screens.tap(chat.findViewById(R.id.iv_send));
        // The send line carries Bob's idx 2002, his name, an avatar link and the typed text.
        assertEquals("sendMessage 2002 Bob http://img.example/2002.png hi Bob", RoomSocket.last("sendMessage"));
    }

    @Test
    public void flingsMoveOnThroughTheFeedsRoomsAndBack() throws Exception {
        // The two extra feed rooms come after the first one, so upward flings step to 6006 and
        // then 7007.
        RoomActivity room = RoomServer.open(new FakeServer[1], feedRoom(6006L, "Bea"), feedRoom(7007L, "Cid"));
        View slide = room.findViewById(R.id.room_root);

        // Each room's stream starts playing as it is shown.
        fling(slide, -1);
        // Each fling is checked through the app's current room info, which tracks the room now
        // shown.
        assertEquals(6006L, LiveApplication.getInstance().getRoomInfo().getUserIdx());
        fling(slide, -1);
        assertEquals(7007L, LiveApplication.getInstance().getRoomInfo().getUserIdx());
        fling(slide, 1);
        assertEquals(6006L, LiveApplication.getInstance().getRoomInfo().getUserIdx());
        // The 3 in the enter line is the server id that feedRoom sets, so the room returned to is
        // entered again.
        Screens.await(() -> "enterRoom 6006 3 0".equals(RoomSocket.last("enterRoom")));
    }

    private static LiveRoom feedRoom(long idx, String name) {
        LiveRoom room = new LiveRoom();
        room.setRoomId(idx);
        room.setServerId(3);
        room.setUserIdx(idx);
        room.setAnchorName(name);
        room.setFlv("https://live.example/" + idx + ".flv");
        return room;
    }

    /** A quick vertical swipe over the room's chat: up ({@code -1}) or down ({@code 1}). */
    private static void fling(View view, int direction) {
        long start = SystemClock.uptimeMillis();
        // Both gestures cover the same band: upward runs 640 to 560 to 480, downward runs 460 to
        // 540 to 620, each over 20 ms.
        float y = direction < 0 ? 640 : 460;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 120, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, 120, y + direction * 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 120, y + direction * 160, 0));
        Screens.await(() -> true);
    }

    @Test
    public void theEndPageFollowsTheAnchorAndGoesBack() throws Exception {
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        // Only the follow request is answered; the entry answer sent over the socket next decides
        // the end page.
        server[0].answer("/Fans/FollowUser", "{\"followNum\":1}");
        // The server answers the entry with 2: the anchor is not live.
        SocketServer.answer(2001, SocketServer.record(2).putShort(0, (short) 2).array());

        // The end page is looked up by the tag equal to WatchEndFragment's simple class name, and
        // its view is used directly.
        View end = room.getSupportFragmentManager().findFragmentByTag(WatchEndFragment.class.getSimpleName()).getView();
        shot(room, "room-end");
        Screens.tap(end.findViewById(R.id.tv_follow));
        FakeServer.await(() -> server[0].lastBody("/Fans/FollowUser") != null);
        // The follow request body is checked for the anchor's idx as userIdx=5005.
        assertTrue(server[0].lastBody("/Fans/FollowUser").contains("userIdx=5005"));
        // The page ignores taps in quick succession: the viewer's next tap comes a moment later.
        Thread.sleep(700);
        Screens.tap(end.findViewById(R.id.btn_back));
        // Going back from the end page makes the socket send exitRoom.
        assertEquals("exitRoom", RoomSocket.last("exitRoom"));
    }

    /**
     * Types the text and taps send; the emptied input afterwards shows that the send went through
     * and leaves the field clear for the next kind of line.
     */
    private static void send(RoomActivity room, EditText input, String text) {
        input.setText(text);
        Screens.tap(room.findViewById(R.id.iv_send));
        assertEquals("", input.getText().toString());
    }

    private static void shot(RoomActivity room, String name) throws Exception {
        save(StartRunner.screenshot(room.getWindow().getDecorView(), null), name);
    }

    private static void save(android.graphics.Bitmap screen, String name) throws Exception {
        // The file name is relative to the working directory, so a name like room-end gives
        // target/room-end.png.
        StartRunner.save(screen, new File("target", name + ".png"));
    }
}
