/*
 * Checks the report-or-delete button on the moments list. On the user's own moment, in Ann's row,
 * the button opens ConfirmDialog before any DelMoments request is sent. Once confirmed, the
 * request names user 100 and moment 8, and the row leaves the list. On another user's moment, in
 * Bob's row, the same button starts NavigationHostSecondActivity with that user's id 200, and no
 * second delete is sent.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;
import app.ui2.ConfirmDialog;

/** Deleting one's own moment from the find tab. */
@RunWith(RobolectricTestRunner.class)
public class MomentViewModelTest {

    @Test
    public void deletingOwnMomentAsksFirstAndRemovesIt() throws Exception {
        RecyclerView list = SocialTabs.moments();
        MainActivity main = SocialTabs.main;
        SocialTabs.server.answer("/DelMoments", "ok");
        Screens.tap(Screens.inRowWith(list, "Ann", R.id.iv_report_or_delete));
        Screens.await(() -> Screens.find(main.getSupportFragmentManager(), ConfirmDialog.class) != null);
        ConfirmDialog confirm = Screens.find(main.getSupportFragmentManager(), ConfirmDialog.class);
        // Nothing has been sent while the dialog is only showing.
        assertTrue(SocialTabs.server.requests("/DelMoments").isEmpty());
        Screens.tap(confirm.requireDialog().findViewById(R.id.tv_ok));

        // The list drops to one row once the delete is answered.
        Screens.await(() -> list.getChildCount() == 1);
        assertTrue(Screens.texts(list).contains("Bob"));
        assertFalse(Screens.texts(list).contains("My trip"));
        String body = SocialTabs.server.lastBody("/DelMoments");
        assertTrue(body, body.contains("\"useridx\":\"100\"") && body.contains("\"id\":\"8\""));

        // On someone else's moment the same button opens that user's page instead.
        Screens.tap(Screens.inRowWith(list, "Bob", R.id.iv_report_or_delete));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(app.room.NavigationHostSecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200L, next.getLongExtra("userId", 0));
        // Still one delete in total: the tap on Bob's row did not delete anything.
        assertEquals(1, SocialTabs.server.requests("/DelMoments").size());
    }
}
