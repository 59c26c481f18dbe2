/*
 * A single test shows that a push received while a user is logged in creates a notification whose
 * tap opens a room. The bundle carries the notification title and body along with operateType,
 * roomid, serverId and useridx extras. The test reads the saved intent from the notification's
 * content intent and checks that it targets RoomActivity. It then reads the LiveRoom in that
 * intent's enter_room extra and checks its room id and user id.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.model.LiveRoom;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.testing.HomeTab;
import app.testing.LoggedIn;

/** A push tapped while logged in opens what it names: an anchor's room. */
@RunWith(RobolectricTestRunner.class)
public class PushWhileLoggedInTest {

    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void aRoomPushOpensTheRoom() throws Exception {
        // The push arrives after the main screen is up for a logged-in user.
        MainActivity main = LoggedIn.home(LoggedIn.start());
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Bea is live");
        push.putString("gcm.n.body", "Come and watch");
        // Every extra is a string, as push data arrives. The room's ids are expected to come out
        // of them as longs: 77 as the room id, 76 as the user.
        push.putString("operateType", "1");
        push.putString("roomid", "77");
        push.putString("serverId", "3");
        push.putString("useridx", "76");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // This reads the first notification posted to the manager.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(RoomActivity.class.getName(), opened.getComponent().getClassName());
        // The room to open travels as the enter_room parcelable, not as separate extras.
        LiveRoom room = opened.getParcelableExtra("enter_room");
        assertEquals(77L, room.getRoomId());
        assertEquals(76L, room.getUserIdx());
    }
}
