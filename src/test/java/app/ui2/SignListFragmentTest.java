/*
 * Opens the home screen, which asks the chat server for the sign-in info, then answers command
 * 1041 with two days to open SignListFragment. Tapping its title sends userSign. A command 1042
 * reward of 20 then closes the list and opens NumberDialog, which its receive button dismisses.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import app.testing.HomeTab;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * The daily sign-in on the home screen: the chat server's sign-in state (1041) opens the days'
 * list, and signing in brings its reward (1042).
 */
@RunWith(RobolectricTestRunner.class)
public class SignListFragmentTest {

    @Test
    public void theDailySignInShowsAndSigns() throws Exception {
        MainActivity home = HomeTab.open(HomeTab.start());
        assertTrue(ShadowBaseSocket.requests().contains("getSignTaskInfo"));

        // Each day's num is shown with a g suffix, so 10 and 20 appear as "10g" and "20g".
        SocketServer.answer(1041, "{\"signStatus\":0,\"data\":[{\"day\":1,\"num\":10,\"status\":1},"
                + "{\"day\":2,\"num\":20,\"status\":0}]}");
        SignListFragment sign = HomeTab.await(home, SignListFragment.class);
        // Waiting for the second day's amount lets the rows bind before the whole text order is
        // compared.
        Screens.await(() -> Screens.texts(sign.requireView()).contains("20g"));
        assertEquals(Arrays.asList("Daily sign-in", "Day 1", "10g", "Day 2", "20g", "Sign in today"),
                Screens.texts(sign.requireView()));
        // Tapping the view with id title is what sends userSign here.
        Screens.tap(sign.requireView().findViewById(R.id.title));
        assertTrue(ShadowBaseSocket.requests().contains("userSign"));

        // The reward is a single int at offset 0 of a 4-byte record, and it is shown as "20g".
        SocketServer.answer(1042, SocketServer.record(4).putInt(0, 20).array());
        NumberDialog reward = HomeTab.await(home, NumberDialog.class);
        assertNull(Screens.find(home.getSupportFragmentManager(), SignListFragment.class));
        assertEquals("20g", ((TextView) reward.requireView().findViewById(R.id.tv_num)).getText().toString());
        Screens.tap(reward.requireView().findViewById(R.id.tv_receive));
        assertNull(Screens.find(home.getSupportFragmentManager(), NumberDialog.class));
    }
}
