/*
 * A Robolectric test answers the admin list with one admin (useridx 7, Bea) and answers the delete
 * call. It opens the live page from the ME tab and taps the menu entry labelled with string vc. It
 * builds the admin list activity from the recorded intent and removes the only row. It then checks
 * that the list empties and that the delete request named useridx 7.
 */
package app.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.TitledFragmentActivity;
import app.room.UserProfileActivity;
import app.testing.MeTab;
import app.testing.MyPages;
import app.testing.Screens;
import jx.lv.gt.R;

/** The admins of the user's room, from the menu of the ME tab's live page: one is removed. */
@RunWith(RobolectricTestRunner.class)
public class AdminListFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // This ends the MeTab process after each test, so the next test does not see this one's
        // state.
        MeTab.endProcess();
    }

    @Test
    public void anAdminIsRemovedFromTheList() throws Exception {
        Activity start = MeTab.start();
        // Both answers are registered before the live page opens, so the first list load and the
        // removal hit them.
        MeTab.server.answer("/Living/GetRoomAdministrator", "[{\"useridx\":7,\"nickname\":\"Bea\"}]")
                .answer("/Living/DelRoomAdministrator", "\"ok\"");
        UserProfileActivity page = MyPages.live(start);
        Screens.tap(Screens.withText(page.getWindow().getDecorView(), page.getString(R.string.vc)));
        TitledFragmentActivity admins = Robolectric.buildActivity(TitledFragmentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = admins.findViewById(R.id.rv_list);
        Screens.await(() -> list.getChildCount() == 1);
        Screens.tap(list.getChildAt(0).findViewById(R.id.bt_remove));

        // The row goes away only after the delete call, so an empty list means the removal went
        // through.
        Screens.await(() -> list.getChildCount() == 0);
        String body = MeTab.server.lastBody("/Living/DelRoomAdministrator");
        assertTrue(body, body.contains("\"useridx\":7"));
    }
}
