/*
 * Opens the home tab, then has the socket fake send a 1099 message. It checks three things: the
 * message text is shown as a toast, the login screen is started and the home activity is
 * finishing.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.room.FragmentContainerActivity;
import app.room.MainActivity;
import app.testing.HomeTab;
import app.testing.SocketServer;

/** The chat server logs the user out (1099): the app says why and returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ServerKickTest {

    @Test
    public void aServerKickReturnsToTheLoginScreen() throws Exception {
        MainActivity home = HomeTab.open(HomeTab.start());

        // The 1099 payload is plain text, and the app shows it unchanged.
        SocketServer.answer(1099, "Your account signed in on another device");
        assertEquals("Your account signed in on another device", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(home).getNextStartedActivity();
        // The started intent targets FragmentContainerActivity, the login screen named in the
        // class comment.
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
