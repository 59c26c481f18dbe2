package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.recyclerview.widget.RecyclerView;

import app.room.RoomActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** The fireworks' cash box in a room opened from the feed, and the list of its winners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class CashDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theShakingCashBoxDrawsAndShowsTheCashWonThenTheWinnersOfAnEmptyOne() throws Exception {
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
        won.dismiss();

        // Another firework (index 7) whose cash rewards the server says are gone: its winners' list opens.
        SocketServer.answer(2088, SocketServer.record(408).putInt(8, 7).array());
        byte[] gone = room.getString(R.string.ep).getBytes();
        BaseSocket.getInstance().onNotifyErrorMsg(2, gone, gone.length);
        FireworkRewardListFragment winners = HomeTab.await(room, FireworkRewardListFragment.class);
        assertEquals("getFireworkRewardList 7", RoomSocket.last("getFireworkRewardList"));
        // The server's list (2133): Bob won 12; a tap on him opens his card.
        SocketServer.answer(2133, SocketServer.putString(SocketServer.record(336).putLong(0, 2002L).putInt(332, 12), 8, 64, "Bob").array());
        RecyclerView rows = winners.requireView().findViewById(R.id.list);
        Screens.await(() -> rows.getChildCount() == 1);
        Screens.tap(rows.getChildAt(0));
        assertEquals(2002L, HomeTab.await(room, RoomUserDialog.class).requireArguments().getLong("dialog_idx"));
    }
}
