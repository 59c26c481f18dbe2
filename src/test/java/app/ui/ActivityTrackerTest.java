/*
 * Drives a deep link through the startup screen, login and home screen, and checks that the room
 * it names is opened afterwards.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.model.LiveRoom;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.room.StartupActivity;
import app.testing.FakeServer;
import app.testing.SocketServer;

/** The room link job: a link to a room, opened before logging in, opens that room once logged in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void aRoomLinkOpensTheRoomAfterLogin() {
        // The link's roomId 12, serviceId 3 and userIdx 45 are the values the final assertions
        // expect on the room passed along.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jxlvgt://room?roomId=12&serviceId=3&userIdx=45"));
        Activity start = Robolectric.buildActivity(StartupActivity.class, link).setup().get();
        SocketServer.logIn(start, 1234567L, "Ann");
        // The home screen is built from the intent that the startup screen started, so whatever
        // the link left on that intent reaches MainActivity.
        Intent home = shadowOf(start).getNextStartedActivity();
        // The home screen's startup requests are answered before it is built.
        FakeServer.installed().answerHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Running the looper lets pending work finish, including the room start the test expects.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), opened.getComponent().getClassName());
        LiveRoom room = opened.getParcelableExtra("enter_room");
        assertEquals(12L, room.getRoomId());
        assertEquals(3, room.getServerId());
        assertEquals(45L, room.getUserIdx());
    }
}
