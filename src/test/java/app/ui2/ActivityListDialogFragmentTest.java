/*
 * Feeds the home screen one running activity, waits for its pop-up list to show that activity, and
 * taps it. The test then checks that a web page opens at the activity's link.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import app.room.WebActivity;
import app.testing.HomeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/** The home screen's pop-up of the running activities, and an activity's page opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListDialogFragmentTest {

    @Test
    public void activityPopsUpAndOpensItsPage() throws Exception {
        Activity start = HomeTab.start();
        // The answer is registered before HomeTab.open, so the home screen's fetch at start-up
        // receives exactly one activity.
        HomeTab.server.answer("/Living/GetTispActive", "{\"list\":["
                + "{\"id\":4,\"title\":\"Winter gala\",\"imageUrl\":\"https://img.example/gala.png\",\"link\":\"https://h5.example/gala\",\"status\":1,\"tispType\":2}]}");
        MainActivity main = HomeTab.open(start);
        ActivityListDialogFragment popUp = HomeTab.await(main, ActivityListDialogFragment.class);
        ViewPager2 pages = popUp.requireView().findViewById(R.id.pager);
        // The pager's first child is cast to a RecyclerView and waited on until it holds one
        // child, one for each activity answered.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        Screens.await(() -> list.getChildCount() == 1);

        Screens.tap(list.getChildAt(0));
        // Robolectric only records the started intent and does not launch the activity, so the
        // test checks the intent itself.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Only the host and path are compared, so query parameters the app may add do not affect
        // the check.
        Uri url = Uri.parse(page.getStringExtra("web_url"));
        assertEquals("h5.example", url.getHost());
        assertEquals("/gala", url.getPath());
    }
}
