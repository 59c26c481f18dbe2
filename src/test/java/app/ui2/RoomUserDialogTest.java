package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import jx.lv.gt.R;

/** A room user's card: following the anchor from the room. */
@RunWith(RobolectricTestRunner.class)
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
        server[0].answer("/Fans/FollowUser", "{\"followNum\":1}");
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(RoomServer.ANCHOR, "Anchor", 9));
        View card = RoomServer.openUserCard(room, RoomServer.ANCHOR);
        TextView follow = card.findViewById(R.id.tv_follow);
        assertTrue(follow.isEnabled());

        follow.performClick();

        FakeServer.await(() -> !follow.isEnabled());
        assertEquals(room.getString(R.string.kq), follow.getText().toString());
        String body = server[0].lastBody("/Fans/FollowUser");
        assertTrue(body, body.contains("userIdx=5005") && body.contains("type=1") && body.contains("operid=1001"));
    }
}
