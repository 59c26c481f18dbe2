/*
 * Works the room user card in three cases. A viewer follows the anchor through /Fans/FollowUser. A
 * viewer made room admin in the user list opens the card's RoomManageDialog to send kickOutUser
 * and then pullBlack. A super manager, set through SocketServer.level, asks for the streamer's
 * push info and moves the anchor to a chosen node with requestAlterRTMPLine. Chat server requests
 * are read back from the shadowed socket's list, where the newest is last. Each test ends the
 * process so its room and socket state go with it.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.article.LineSelectDialog;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.soc.ShadowBaseSocket;
import jx.lv.gt.R;

/** A room user's card: following the anchor from the room; an admin's moderation menu; a super manager's push check. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as on a device: the user card is laid out by its words.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RoomSocket.class)
public class RoomUserDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void followingTheAnchorFromItsCard() throws Exception {
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        // The follow answer is registered on the server the array hands back after the room opens,
        // before the tap that sends the request.
        server[0].answer("/Fans/FollowUser", "{\"followNum\":1}");
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(RoomServer.ANCHOR, "Anchor", 9));
        View card = RoomServer.openUserCard(room, RoomServer.ANCHOR);
        TextView follow = card.findViewById(R.id.tv_follow);
        assertTrue(follow.isEnabled());

        Screens.tap(follow);

        // The follow button turns disabled only once the follow has been handled, so the wait ends
        // there; its text is then the string resource kq.
        FakeServer.await(() -> !follow.isEnabled());
        assertEquals(room.getString(R.string.kq), follow.getText().toString());
        String body = server[0].lastBody("/Fans/FollowUser");
        // userIdx=5005 is the card's user, the anchor, and operid is the user doing the following.
        assertTrue(body, body.contains("userIdx=5005") && body.contains("type=1") && body.contains("operid=1001"));
    }

    @Test
    public void aRoomAdminKicksAUserOutAndBlacklistsHimFromTheCardsMenu() throws Exception {
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        server[0].answer("/Living/GetRoomAdministrator", "[]");
        // The room's user list names the viewer an admin of the room (led 100).
        byte[] admin = RoomServer.user(RoomServer.VIEWER, "Viewer", 3);
        // The user record is little-endian, so the int at offset 420 is written in that order
        // before the record is admitted.
        ByteBuffer.wrap(admin).order(ByteOrder.LITTLE_ENDIAN).putInt(420, 100);
        RoomServer.admit(admin, RoomServer.user(2002L, "Bob", 2), RoomServer.user(RoomServer.ANCHOR, "Anchor", 9));
        View card = RoomServer.openUserCard(room, 2002L);

        Screens.tap(card.findViewById(R.id.iv_more));
        RoomManageDialog menu = Screens.find(room.getSupportFragmentManager(), RoomManageDialog.class);
        View rows = menu.getDialog().getWindow().getDecorView();
        // An admin may mute, kick out and blacklist; the super admin's tools stay hidden.
        assertFalse(rows.findViewById(R.id.tv_super_tube_kit).isShown());
        Screens.tap(rows.findViewById(R.id.tv_kick_out));
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The kick opens a list of choices, and clicking position 1 picks the second one, which
        // sends the kick request.
        choices.getListView().performItemClick(null, 1, 1);
        // requests() keeps the request names in order, so its last element is the one this click
        // just sent.
        assertEquals("kickOutUser", ShadowBaseSocket.requests().get(ShadowBaseSocket.requests().size() - 1));

        // The room's blacklist: the same menu puts the user on it.
        Screens.tap(RoomServer.openUserCard(room, 2002L).findViewById(R.id.iv_more));
        Screens.tap(Screens.find(room.getSupportFragmentManager(), RoomManageDialog.class).getDialog().getWindow().getDecorView()
                .findViewById(R.id.tv_pull_black));
        assertEquals("pullBlack", ShadowBaseSocket.requests().get(ShadowBaseSocket.requests().size() - 1));
    }

    @Test
    public void aSuperManagerMovesTheAnchorsPushToANodeFromThePushCheck() throws Exception {
        // The level is set before the room opens, so the viewer enters at it and the menu offers
        // the super tube kit tapped below.
        SocketServer.level = 130;
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        server[0].answer("/Living/GetRoomAdministrator", "[]");
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(RoomServer.ANCHOR, "Anchor", 9));
        Screens.tap(RoomServer.openUserCard(room, RoomServer.ANCHOR).findViewById(R.id.iv_more));
        Screens.tap(Screens.find(room.getSupportFragmentManager(), RoomManageDialog.class).getDialog().getWindow().getDecorView()
                .findViewById(R.id.tv_super_tube_kit));
        assertTrue(ShadowBaseSocket.requests().contains("lookupRTMPInfo"));

        // The streamer's answer (20083): its figures and version, then its push nodes.
        SocketServer.answer(20083, SocketServer.putString(SocketServer.record(72).putLong(0, RoomServer.ANCHOR), 8, 64,
                "0,0,0,0,0,0,1.0,1.1.1,127.0.0.1;127.0.0.2").array());
        // The answer's text is comma-separated, and its last field lists the push nodes separated
        // by a semicolon, so two nodes give two rows.
        RecyclerView nodes = HomeTab.await(room, LineSelectDialog.class).requireView().findViewById(R.id.recyclerView);
        Screens.await(() -> nodes.getChildCount() == 2);
        Screens.tap(nodes.getChildAt(1));
        // Tapping the second row asks the chat server to move the anchor's (5005) push to that
        // row's node.
        assertEquals("requestAlterRTMPLine 5005 127.0.0.2", RoomSocket.last("requestAlterRTMPLine"));
    }
}
