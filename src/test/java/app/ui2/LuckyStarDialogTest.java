package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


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

/** The lucky star's rain in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LuckyStarDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theRainEndsAndTheRoomsStarAsksForTheRecord() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // The chat server starts lucky star 9 (command 2545): its stars rain over the room, from timers that now
        // touch the views on the main thread. Robolectric runs each fall at once, so the rain ends with its first star:
        // the rain closes and the room's star offers the draw's record.
        SocketServer.answer(2545, SocketServer.record(2).putShort(0, (short) 9).array());
        Screens.await(() -> "luckyStarEnd 9".equals(RoomSocket.last("luckyStarEnd")));
        assertNull(Screens.find(room.getSupportFragmentManager(), LuckyStarDialog.class));
        shot(room);
        Screens.tap(room.findViewById(R.id.tv_lucky_stat_countdown));
        assertEquals("luckyStarRecord 9", RoomSocket.last("luckyStarRecord"));
    }

    private static void shot(RoomActivity room) throws Exception {
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), null), new File("target", "room-lucky-star.png"));
    }
}
