package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.StartRunner;
import app.room.StartupActivity;
import jx.soc.ShadowBaseSocket;

/** The push job: a pushed notification is shown, and a new push token goes to the chat server. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageServiceTest {

    @Test
    public void pushedNotificationsAreShown() throws Exception {
        Context app = StartRunner.launch().getApplication();
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        Bundle push = new Bundle();
        // A message with a notification payload, as Firebase hands it to the service.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Ann is live");
        push.putString("gcm.n.body", "Come and watch");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Ann is live", shadowOf(shown).getContentTitle().toString());
        assertEquals("Come and watch", shadowOf(shown).getContentText().toString());
        // A push without a route opens the app at its start.
        assertEquals(StartupActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        service.onNewToken("token-1");
        assertTrue(ShadowBaseSocket.requests().contains("setPushToken"));
    }
}
