/*
 * Feeds command 2548 records into a room and checks which dialog each one opens. An empty 12-byte
 * record brings RewardListFragment with its "No rewards yet" hint, and the confirm button closes
 * it. A record with result 1, type 1 and a JSON body brings ChannelListFragment, whose list shows
 * one row per gift group and expands a tapped group into its givers. Each test opens its own room
 * with the viewer admitted and ends the process afterwards.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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

/**
 * The lucky draw's records the chat server sends into the room: a user's rewards (none yet, and the OK
 * that closes them), and the anchor's record, a gift group opened to its givers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RewardListFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void noRewardsYetAndOkClosesThem() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // The draw's record (command 2548): result 0, nothing won.
        SocketServer.answer(2548, SocketServer.record(12).array());
        RewardListFragment rewards = Screens.find(room.getSupportFragmentManager(), RewardListFragment.class);
        View shown = rewards.getDialog().getWindow().getDecorView();
        assertEquals("No rewards yet", ((TextView) shown.findViewById(R.id.hint_text)).getText().toString());

        Screens.tap(shown.findViewById(R.id.confirm_button));
        assertNull(Screens.find(room.getSupportFragmentManager(), RewardListFragment.class));
    }

    @Test
    public void theAnchorsRecordOpensAGroupOfTwoToItsGivers() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        // The anchor's record (command 2548): result 1, type 1, two gift groups, the first given by two.
        byte[] json = ("{\"record\":[{\"type\":2,\"num\":3,\"users\":[{\"nickname\":\"Gia\",\"type\":2,\"num\":2},"
                + "{\"nickname\":\"Hal\",\"type\":2,\"num\":1}]},{\"type\":2,\"num\":1,\"users\":[{\"nickname\":\"Ivy\",\"type\":2,\"num\":1}]}]}")
                .getBytes(StandardCharsets.UTF_8);
        // The header holds the result, the type and the JSON's length at offsets 0, 4 and 8, and
        // the JSON follows at 12. The record is therefore sized 12 plus that length, counted in
        // UTF-8 bytes rather than characters.
        ByteBuffer record = SocketServer.record(12 + json.length).putInt(0, 1).putInt(4, 1).putInt(8, json.length);
        // put(byte[]) writes at the buffer's position, and the absolute putInt calls above do not
        // move it, so the position is set past the header first.
        record.position(12);
        record.put(json);
        SocketServer.answer(2548, record.array());
        ChannelListFragment dialog = Screens.find(room.getSupportFragmentManager(), ChannelListFragment.class);
        View shown = dialog.requireDialog().getWindow().getDecorView();
        RecyclerView list = shown.findViewById(R.id.recycler_view);
        // Collapsed, the list has one row per gift group, two here.
        Screens.await(() -> list.getChildCount() == 2);

        Screens.tap(list.getChildAt(0));
        // Tapping the first group inserts its two givers below it, taking the rows from 2 to 4.
        // Each giver row shows the nickname and the num as "x" plus the count.
        Screens.await(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("Gia", "x2"), Screens.texts(list.getChildAt(1)));
        assertEquals(Arrays.asList("Hal", "x1"), Screens.texts(list.getChildAt(2)));
        // The opened group's arrow is polled until its rotation reaches 180 degrees.
        Screens.await(() -> list.getChildAt(0).findViewById(R.id.iv_arrow).getRotation() == 180f);
    }
}
