/*
 * A Robolectric test delivers a type 5 like-notice through the fake private-message channel and
 * checks that it appears as a "System" row on the message tab. Tapping that row opens the notices
 * screen. The test then delivers a second notice while that screen is open and taps the first
 * notice to open its moment. Each next screen is built from the intent that the previous
 * activity's shadow recorded, so the steps must run in this order.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.ChatActivity;
import app.room.EdgeToEdgePageActivity;
import app.room.MainActivity;
import app.testing.FakeServer;
import app.testing.PrivateMessages;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** System notices: the chat server's notices (type 5) on the message tab and on the notices screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedFragmentTest {

    /** The system account (10101) tells Ann that Carl (300) liked her moment 7. */
    static String likeNotice(String moment) {
        // Only momentContent varies between calls. The second delivery also rewrites serialNumber
        // and time, so both notices carry momentId 7.
        return "{\"type\":5,\"contentType\":8,\"content\":\"\",\"time\":\"2026-12-15 10:00:00\",\"serialNumber\":2,"
                + "\"fromIdx\":10101,\"fromNickname\":\"System\",\"fromPhoto\":\"http://img.example/s.png\","
                + "\"toIdx\":100,\"toNickname\":\"Ann\",\"toPhoto\":\"\",\"userIdx\":300,\"userNickname\":\"Carl\","
                + "\"userPhoto\":\"http://img.example/300.png\",\"momentId\":7,\"momentType\":0,\"momentContent\":\"" + moment + "\"}";
    }

    @Test
    public void aNoticeShowsOnTheMessageTabAndInTheNoticesWhichOpenItsMoment() throws Exception {
        MainActivity main = SocialTabs.open(R.id.cl_message);
        FakeServer.await(() -> Screens.find(main.getSupportFragmentManager(), MessageFragment.class) != null);
        RecyclerView conversations = Screens.find(main.getSupportFragmentManager(), MessageFragment.class).getBinding().scrollView;

        PrivateMessages.deliver(likeNotice("my trip"));
        // The count of 2 is the delivered System row plus one other row that the tab already
        // shows.
        Screens.await(() -> conversations.getChildCount() == 2);
        View row = Screens.inRowWith(conversations, "System", View.NO_ID);
        // The row's preview is the liker's nickname joined to the string resource oy, for example
        // "Carl" followed by that text.
        assertTrue(Screens.texts(row).contains("Carl" + main.getString(R.string.oy)));

        Screens.tap(row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity notices = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        RecyclerView list = Screens.find(notices.getSupportFragmentManager(), ActivityFeedFragment.class).getBinding().list;
        // Only the first notice exists yet, so the list has exactly one row.
        Screens.await(() -> list.getChildCount() == 1);
        List<String> shown = Screens.texts(list.getChildAt(0));
        assertTrue(shown.toString(), shown.containsAll(List.of("Carl", main.getString(R.string.oy), "my trip")));

        // A notice that arrives while the notices are open joins them.
        PrivateMessages.deliver(likeNotice("our dinner").replace("\"serialNumber\":2", "\"serialNumber\":3")
                .replace("10:00:00", "11:00:00"));
        // The list grows from 1 to 2 without the screen being reopened.
        Screens.await(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list).containsAll(List.of("my trip", "our dinner")));

        Screens.tap(Screens.inRowWith(list, "my trip", View.NO_ID));
        Intent moment = shadowOf(notices).getNextStartedActivity();
        assertEquals(EdgeToEdgePageActivity.class.getName(), moment.getComponent().getClassName());
        // The moment page gets the notice's momentId as the dynamicId extra. The default of 0
        // would show up as a failure here.
        assertEquals(7, moment.getIntExtra("dynamicId", 0));
    }
}
