/*
 * Drives one red packet from the room's socket list to its payout. A command 2211 record fills the
 * room's packet counter. Tapping the packet's icon opens RedPacketDialog with the sender and
 * amount, and its grab button sends receiveRedPacket for that packet. A command 2209 answer then
 * opens RedPacketDialogFragment with the coins won, and its accept button dismisses it. The room,
 * the admitted viewer and the shadowed socket come from shared test helpers, and the process is
 * ended after the test.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;

/** A red packet handed out in the room: its icon, the packet's dialog, a grab and what it won. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RedPacketDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void theRedPacketIconOpensThePacketAndAGrabShowsItsCoins() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // The server lists the room's packets (command 2211): one of 500 coins for 10 winners, 2 so far, open now.
        ByteBuffer packets = SocketServer.record(424).putInt(0, 1);
        // The packet id 77 written here is the id the grab must send and the id the 2209 answer
        // names, so all three must change together; the counter's "2/10" is the value at offset 28
        // over the value at offset 24.
        packets.putLong(4, RoomServer.ANCHOR).putInt(12, 77).putInt(20, 500).putInt(24, 10).putInt(28, 2);
        SocketServer.answer(2211, SocketServer.putString(packets, 100, 64, "Anchor").array());
        TextView count = room.findViewById(R.id.tv_red_packet_count);
        assertEquals("2/10", count.getText().toString());

        Screens.tap(room.findViewById(R.id.cl_red_packet));
        RedPacketDialog dialog = Screens.find(room.getSupportFragmentManager(), RedPacketDialog.class);
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertEquals("Anchor", ((TextView) shown.findViewById(R.id.name_text)).getText().toString());
        assertEquals("500", ((TextView) shown.findViewById(R.id.price_text)).getText().toString());
        Screens.tap(shown.findViewById(R.id.iv_rob));
        // RoomSocket.last gives the latest request of that name with its arguments, so this proves
        // the grab carried the listed packet's id.
        assertEquals("receiveRedPacket 77", RoomSocket.last("receiveRedPacket"));

        // The server's answer (command 2209): the viewer got 60 coins of packet 77.
        ByteBuffer got = SocketServer.record(20).putLong(0, RoomServer.VIEWER).putInt(8, 77).putInt(16, 60);
        SocketServer.answer(2209, got.array());
        RedPacketDialogFragment won = Screens.find(room.getSupportFragmentManager(), RedPacketDialogFragment.class);
        View result = won.getDialog().getWindow().getDecorView();
        // The dialog shows the coin amount the answer wrote at offset 16.
        assertEquals("60", ((TextView) result.findViewById(R.id.tv_coin_count)).getText().toString());
        Screens.tap(result.findViewById(R.id.bt_accept));
        // Accept dismisses the result dialog, so looking it up by class afterwards finds nothing.
        assertNull(Screens.find(room.getSupportFragmentManager(), RedPacketDialogFragment.class));
    }
}
