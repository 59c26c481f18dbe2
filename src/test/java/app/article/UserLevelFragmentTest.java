/*
 * Opens the level page from the ME tab's level label, checks that it asks the socket for
 * getMyLevelInfo, then feeds a canned 1046 reply. It checks every figure derived from that reply:
 * the level, the current experience, the experience still needed and the progress bar.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.ContentFragmentActivity;
import app.testing.MeTab;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** My level, from the ME tab: the chat server answers the level request (1046). */
@RunWith(RobolectricTestRunner.class)
public class UserLevelFragmentTest {

    @Test
    public void myLevelShowsTheServersAnswer() throws Exception {
        ProfileFragment me = MeTab.open(MeTab.start(), 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_level));
        // The tap only records an intent; the test builds the started activity from it itself.
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        ContentFragmentActivity page = Robolectric.buildActivity(ContentFragmentActivity.class, next).setup().get();
        // Runs the posted main-thread work so the page sends its request before the socket record
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("getMyLevelInfo"));

        SocketServer.answer(1046, "{\"userlevel\":{\"level\":12,\"curExp\":300,\"nextExp\":1200}}");
        // The name comes from the user logged in by MeTab.open, not from the 1046 reply, which has
        // no name.
        assertEquals("Ann", ((TextView) page.findViewById(R.id.text3)).getText().toString());
        assertEquals("Level 12", ((TextView) page.findViewById(R.id.text1)).getText().toString());
        assertEquals("EXP 300", ((TextView) page.findViewById(R.id.text2)).getText().toString());
        // The remainder is nextExp minus curExp: 1200 - 300 = 900.
        assertEquals("900 EXP to the next level", ((TextView) page.findViewById(R.id.text4)).getText().toString());
        // Progress is curExp as a percentage of nextExp: 300 / 1200 = 25.
        assertEquals(25, ((ProgressBar) page.findViewById(R.id.progress)).getProgress());
    }
}
