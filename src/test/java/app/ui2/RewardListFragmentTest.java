package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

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

/** The lucky draw's rewards the chat server sends into the room: none yet, and the OK that closes them. */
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
}
