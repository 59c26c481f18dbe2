package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** The golden egg from the room's tool panel, once the viewer's grade reaches the server's setting. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class BreakEggFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void tenSmashesOfTheGoldEggAndALuckyCallFromTheToolPanel() throws Exception {
        BreakEggFragment eggs = open("[{\"giftId\":7,\"icon\":\"\",\"name\":\"Rose\",\"price\":2000,\"minNum\":1,\"maxNum\":99}]");
        ViewGroup page = (ViewGroup) eggs.requireView();
        // The chat server's free smashes (2551): one of the gold egg, which stands in the middle.
        SocketServer.answer(2551, SocketServer.record(24).putLong(0, RoomServer.VIEWER).putInt(16, 1).array());
        assertTrue(page.findViewById(R.id.iv_free_tip).isShown());
        Screens.tap(page.findViewById(R.id.tv_break_ten));
        // Frames wait for the clock, as the egg's animations would otherwise run its smash to the end before the server answers.
        ShadowChoreographer.setPaused(true);
        Screens.tap(page.findViewById(R.id.iv_gold_egg));

        assertEquals("breakEgg 2 10", RoomSocket.last("breakEgg"));
        // The smash's result (2550): won, three roses and two of a gift unknown here (500 coins each).
        SocketServer.answer(2550, SocketServer.record(48).putLong(0, RoomServer.VIEWER).putInt(8, 1).putInt(12, 2)
                .putInt(20, 7).putInt(28, 3).putInt(36, 99).putInt(40, 500).putInt(44, 2).array());
        Screens.await(() -> Screens.find(eggs.getChildFragmentManager(), LuckyFragment.class) != null);
        View won = Screens.find(eggs.getChildFragmentManager(), LuckyFragment.class).requireView();
        assertEquals(Arrays.asList("Rose", "X3", "10", won.getContext().getString(R.string.f9), "X2", "500"), Screens.texts(won));
        Screens.tap(won);

        // One smash more, and the server's result is a loss (0): the fail page.
        Screens.tap(page.findViewById(R.id.tv_break_one));
        Screens.tap(page.findViewById(R.id.iv_gold_egg));
        SocketServer.answer(2550, SocketServer.record(16).putLong(0, RoomServer.VIEWER).array());
        Screens.await(() -> Screens.find(eggs.getChildFragmentManager(), BreakEggFailFragment.class) != null);
        BreakEggFragment2 failed = Screens.find(eggs.getChildFragmentManager(), BreakEggFragment2.class);
        failed.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The second tab: a gift picked from the list, its count on the bar (half way: 50 roses of 2 coins).
        Screens.tap(page.findViewById(R.id.iv_luck_call));
        RecyclerView gifts = page.findViewById(R.id.rv_gifts);
        Screens.await(() -> gifts.getChildCount() == 1);
        Screens.tap(gifts.getChildAt(0));
        assertEquals("Rose", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        Screens.tap(page.findViewById(R.id.iv_lucky_egg));
        assertEquals("luckyCall 7 100", RoomSocket.last("luckyCall"));
    }

    /** Opens the golden egg from the tool panel with the lucky call's gift list {@code gifts}. */
    private static BreakEggFragment open(String gifts) throws Exception {
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.openOnline(server);
        server[0].answer("/GetSmashEggsLottery", "{\"list\":[]}").answer("/Living/GoldEggGiftList", gifts);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // The viewer reaches grade 12 (the chat server's experience notice); the room's setting shows the egg from 10.
        BaseSocket.getInstance().onNotifyUpdateUserExp(SocketServer.record(20).putLong(0, RoomServer.VIEWER).putInt(8, 12).array(), 20);
        shadowOf(Looper.getMainLooper()).idle();

        Screens.tap(room.findViewById(R.id.iv_more));
        LiveToolbarFragment tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(Screens.rowWith(tools.requireView().findViewById(R.id.recycler_view), "Break eggs"));
        return Screens.find(room.getSupportFragmentManager(), BreakEggFragment.class);
    }
}
