/*
 * Drives the message tab in Robolectric. SocialTabs opens the main screen on the message tab with
 * canned answers for the activity list and the friend list. The test taps the single
 * activity-centre row and builds the started intent into a real ContentPageActivity, whose
 * RecordListFragment must show the canned activity. It then taps the contacts entry on the main
 * screen and checks that the friend from the canned answer appears and that the tab strip runs
 * from Friends at index 0 to Blacklist at index 3.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.ContentPageActivity;
import app.room.MainActivity;
import app.testing.HomeTab;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** The message tab's activity centre row, which lists the activities, and its contacts page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageFragmentTest {

    /**
     * JUnit calls this after each test, including a failed one.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theActivityCentreAndTheContacts() throws Exception {
        // After the tab id, the arguments pair each endpoint path with the JSON that answers it:
        // one activity (id 5, "Spring gala") and one friend (useridx 7, "Bea").
        MainActivity main = SocialTabs.open(R.id.cl_message,
                "/Living/expireActive", "{\"totalPage\":1,\"list\":[{\"id\":5,\"title\":\"Spring gala\",\"imageUrl\":\"\",\"status\":1,\"type\":1}]}",
                "/Fans/GetMyGoodFriendList", "{\"totalPage\":1,\"list\":[{\"useridx\":7,\"myname\":\"Bea\",\"hufan\":1}]}");
        RecyclerView conversations = HomeTab.await(main, MessageFragment.class).getBinding().scrollView;
        // The row appears only after the server answer is handled, so the test waits for exactly
        // one child before tapping it.
        Screens.await(() -> conversations.getChildCount() == 1);
        Screens.tap(conversations.getChildAt(0));
        // Robolectric records the started intent instead of launching it, so the next lines build
        // the activity from that intent by hand.
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentPageActivity.class.getName(), centre.getComponent().getClassName());
        ContentPageActivity page = Robolectric.buildActivity(ContentPageActivity.class, centre).setup().get();
        assertEquals(page.getString(R.string.as), page.getTitle().toString());
        View activities = HomeTab.await(page, RecordListFragment.class).requireView();
        // rowWith returns null until a row holding the canned title is drawn, so this waits for
        // the activity list answer to reach the screen.
        Screens.await(() -> Screens.rowWith(activities, "Spring gala") != null);
        app.room.StartRunner.save(app.room.StartRunner.screenshot(page.getWindow().getDecorView(), null), new java.io.File("target", "screen-activities.png"));

        // The second page, the contacts: the friends first.
        Screens.tap(Screens.withText(main.findViewById(R.id.cl_message).getRootView(), main.getString(R.string.h_)));
        TabsFragment contacts = HomeTab.await(main, TabsFragment.class);
        // The fragment must be resumed as well as showing Bea, so the tab strip read next belongs
        // to the page on screen.
        Screens.await(() -> contacts.isResumed() && Screens.rowWith(contacts.requireView(), "Bea") != null);
        TabLayout tabs = contacts.getViewBinding().tabLayout;
        assertEquals("Friends", tabs.getTabAt(0).getText().toString());
        assertEquals("Blacklist", tabs.getTabAt(3).getText().toString());
    }
}
