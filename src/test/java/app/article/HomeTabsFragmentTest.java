/*
 * Drives the message tab end to end: SocialTabs opens the main screen on that tab, PrivateMessages
 * feeds in private messages as the chat server would, and the test reads the conversation list,
 * the per-row and tab-wide unread counts, and the chat screen a tapped row starts. The steps must
 * run in order, since each message builds on the conversation the previous one left.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.FragmentHostActivity;
import app.room.MainActivity;
import app.testing.FakeServer;
import app.testing.PrivateMessages;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** The message tab: the conversations the chat server's private messages start, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsFragmentTest {

    @Test
    public void aPrivateMessageStartsAConversationThatOpensTheChat() throws Exception {
        MainActivity main = SocialTabs.open(R.id.cl_message);
        // The fragment may not be attached yet when the tab opens, so the find is retried until it
        // returns non-null; the next line's plain find relies on this wait.
        FakeServer.await(() -> Screens.find(main.getSupportFragmentManager(), MessageFragment.class) != null);
        MessageFragment messages = Screens.find(main.getSupportFragmentManager(), MessageFragment.class);
        RecyclerView list = messages.getBinding().scrollView;

        PrivateMessages.deliver(PrivateMessages.json(1, 1, 200L, "Bob", 100L, "Ann", "hello Ann"));
        // Rendering follows delivery, so the wait polls until the list has two children; the check
        // after the second message expects the same two.
        Screens.await(() -> list.getChildCount() == 2);

        View row = Screens.inRowWith(list, "Bob", View.NO_ID);
        assertTrue(Screens.texts(row).contains("hello Ann"));
        // One message from Bob gives his row an unread count of 1, and the badge on the main
        // screen shows the same total.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        TextView unread = main.findViewById(R.id.tv_unread_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        // A second message from Bob updates his conversation: one row, two unread.
        PrivateMessages.deliver(PrivateMessages.json(1, 1, 200L, "Bob", 100L, "Ann", "are you there?"));
        Screens.await(() -> Screens.texts(list).contains("are you there?"));
        // Still two children: a second message from the same sender, idx 200, updates Bob's row
        // instead of adding one, and both counters rise to 2.
        assertEquals(2, list.getChildCount());
        row = Screens.inRowWith(list, "Bob", View.NO_ID);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals("2", unread.getText().toString());

        Screens.tap(row);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens for Bob, the sender idx 200 given in both messages.
        assertEquals(200L, chat.getLongExtra("otherIdx", 0));
        assertEquals("Bob", chat.getStringExtra("title"));
        assertEquals("http://img.example/200.png", chat.getStringExtra("headImage"));
    }
}
