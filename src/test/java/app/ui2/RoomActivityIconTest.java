/*
 * Answers the room's first /Living/GetRoomActive call with one activity. It then taps the single
 * icon in the room's activity list and checks that WebViewFragment opens with the activity's link
 * plus a token parameter.
 */
package app.ui2;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
import jx.lv.gt.R;

/** A room's activity icon (/Living/GetRoomActive) opens its H5 page over the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class RoomActivityIconTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void anActivityIconOpensItsPageOverTheRoom() throws Exception {
        // answerFirst puts the reply in place before the room opens and asks for its activities;
        // even with an empty icon field the entry still yields one row.
        RoomServer.answerFirst("/Living/GetRoomActive", "{\"roomActiveList\":[{\"icon\":\"\","
                + "\"link\":\"https://active.app.example/H5/Lottery?showType=1\"}]}");
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RecyclerView icons = room.findViewById(R.id.recycler_view_act);
        Screens.await(() -> icons.getChildCount() == 1);
        Screens.tap(icons.getChildAt(0));
        WebViewFragment page = HomeTab.await(room, WebViewFragment.class);
        String url = page.requireArguments().getString("url");
        // The page URL must keep the link's path and query and also carry token=, which the link
        // itself does not contain.
        assertTrue(url, url.contains("/H5/Lottery?showType=1") && url.contains("token="));
    }
}
