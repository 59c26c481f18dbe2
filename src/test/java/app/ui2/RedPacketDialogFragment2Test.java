package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.ByteBuffer;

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

/** A red packet in the room: its countdown, the packets that rain when it opens, a catch, its cash and the total won. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RedPacketDialogFragment2Test {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void aRedPacketOpensAtTheEndOfItsCountdownAndPaysACatch() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        countdown(42, 5);
        TextView counter = room.findViewById(R.id.tv_count_down);
        assertTrue(counter.isShown());
        Screens.await(() -> "5s".contentEquals(counter.getText()));
        assertNull(dialog(room));

        // The packets fall frame by frame as the test moves the clock on (a frame does not move
        // it on by itself, which ran each fall and the caught packet's fade out at once).
        ShadowChoreographer.setPaused(true);
        countdown(42, 0);
        RedPacketDialogFragment2 rain = dialog(room);
        ViewGroup packets = (ViewGroup) rain.getBinding().avatarInfo;
        Screens.await(() -> packet(packets) != null);
        Screens.tap(packet(packets));
        assertEquals("unpackRedPackage 42 0", RoomSocket.last("unpackRedPackage"));

        BaseSocket.getInstance().onNotifyUnpackRedPackage(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(packets, "+50"));

        // When the rain is over (its last packet has fallen) the server sends what the viewer won in all.
        Screens.await(() -> dialog(room) == null);
        BaseSocket.getInstance().onNotifyRedPackageResult(120, 1, 0, new byte[0], 0);
        shadowOf(Looper.getMainLooper()).idle();
        RedPacketDialog2 result = (RedPacketDialog2) room.getSupportFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof RedPacketDialog2).findFirst().orElse(null);
        assertEquals("120", result.getBinding().countText.getText().toString());
    }

    /** The server's red packet countdown (command 2187): packet id, seconds left, whose packet. */
    private static void countdown(int redId, int seconds) {
        ByteBuffer record = SocketServer.record(72).putInt(0, redId).putInt(4, seconds);
        SocketServer.putString(record, 8, 64, "Anchor");
        BaseSocket.getInstance().onDefaultMessage(2187, record.array(), 72);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RedPacketDialogFragment2 dialog(RoomActivity room) {
        return (RedPacketDialogFragment2) room.getSupportFragmentManager()
                .findFragmentByTag(RedPacketDialogFragment2.class.getName());
    }

    /** A falling packet the viewer can catch, in the upper half of the screen. */
    private static View packet(ViewGroup rain) {
        for (int i = 0; i < rain.getChildCount(); i++) {
            View packet = rain.getChildAt(i);
            if (packet.hasOnClickListeners() && packet.getTranslationY() + packet.getHeight() > 0 && packet.getTranslationY() < rain.getHeight() / 2f) {
                return rain.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(ViewGroup rain, String text) {
        for (int i = 0; i < rain.getChildCount(); i++) {
            View child = rain.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }
}
