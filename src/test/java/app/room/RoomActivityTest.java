package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import jx.lv.gt.R;

/** Watching a live room: entering it from the feed, its users, and leaving it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RoomActivityTest {

    @Test
    public void enteringARoomJoinsItsChatServer() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        assertEquals("enterRoom 5005 3 0", RoomSocket.last("enterRoom"));
        TextView anchorName = room.findViewById(R.id.tv_nickname);
        assertEquals("Anchor", anchorName.getText().toString());

        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));

        assertEquals("showEnterLiveRoom -1 5005 1001 0", RoomSocket.last("showEnterLiveRoom"));
        RecyclerView users = room.findViewById(R.id.recycler_room_user);
        FakeServer.await(() -> users.getAdapter().getItemCount() == 2);
    }
}
