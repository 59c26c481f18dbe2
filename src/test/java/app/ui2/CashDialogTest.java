package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.room.RoomActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;

/** The fireworks' cash box in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class CashDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theShakingCashBoxDrawsAndShowsTheCashWon() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // A firework's draw record (command 2088), not the first, nothing won yet: the cash box shakes.
        SocketServer.answer(2088, SocketServer.record(408).array());
        Screens.tap(room.findViewById(R.id.tv_grab));
        assertEquals("drawCashBox", RoomSocket.last("drawCashBox"));
        // The server's draw (command 2135): 30 won.
        SocketServer.answer(2135, SocketServer.record(4).putInt(0, 30).array());
        CashDialog won = HomeTab.await(room, CashDialog.class);
        assertTrue(won.getDialog().isShowing());
    }
}
