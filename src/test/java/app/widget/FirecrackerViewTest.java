/*
 * Checks the firework transfer notice in a room. transfer opens the room and sets the chat-server
 * shadow to answer command 2086 with a 692-byte record. Each test taps a different view and then
 * waits for RoomSocket to record an enterRoom call for room 6006 on server 3. With a sender, Bob's
 * banner shows and a screenshot of it is saved. With -1 as the sender, the round banner is tapped
 * directly.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;

/** The firework transfer's banners in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirecrackerViewTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // JUnit runs this after each test, even one that fails.
        HomeTab.endProcess();
    }

    @Test
    public void theTransferBannerTakesTheViewerToTheRoomItNames() throws Exception {
        RoomActivity room = transfer(2002L);
        Screens.await(() -> Screens.withText(room.getWindow().getDecorView(), "Bob") != null);
        // The screenshot is saved under target for viewing; nothing is asserted about the image.
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), null), new File("target", "room-transfer.png"));
        Screens.tap(room.findViewById(R.id.iv_goto_watch));
        // The expected call carries 6006 and 3, the room and server written into the record.
        Screens.await(() -> "enterRoom 6006 3 0".equals(RoomSocket.last("enterRoom")));
    }

    /** With no sender (-1) the transfer shows at once as the receiver's round banner (TransferBannerView). */
    @Test
    public void aTransferWithNoSenderShowsTheRoundBannerThatLeadsThereToo() throws Exception {
        RoomActivity room = transfer(-1L);
        Screens.tap(room.findViewById(R.id.firework_transfer_layout));
        Screens.await(() -> "enterRoom 6006 3 0".equals(RoomSocket.last("enterRoom")));
    }

    /** Opens the room; the chat server hands on {@code from}'s (Bob's) transfer to Cid's room 6006 on server 3 (command 2086). */
    private static RoomActivity transfer(long from) throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // Fields are written with absolute put calls at fixed offsets, so the buffer's position
        // never moves: the sender goes at 0, 6006 at 340 and 680, and 3 at 688.
        java.nio.ByteBuffer transfer = SocketServer.record(692).putLong(0, from).putLong(340, 6006L)
                .putLong(680, 6006L).putInt(688, 3);
        // Bob is put at offset 8 and, below, Cid at 348, each with the size 64.
        SocketServer.putString(transfer, 8, 64, "Bob");
        // putString returns the buffer, and its backing array becomes the answer to command 2086.
        SocketServer.answer(2086, SocketServer.putString(transfer, 348, 64, "Cid").array());
        return room;
    }
}
