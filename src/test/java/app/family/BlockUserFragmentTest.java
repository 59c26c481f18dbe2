/*
 * Opens user 7's page from Ann's ME tab and picks the second entry of its more-menu, which starts
 * the report screen for that user. It then checks that sending stays disabled until one of the
 * five reasons is picked. Sending must issue pullBlack over the socket, show the submitted toast
 * and close the screen.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.article.ProfileFragment;
import app.navigation.ActivityNavigationKt;
import app.room.NavigationHostSecondActivity;
import app.room.UserDetailActivity;
import app.testing.Screens;
import app.testing.MeTab;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** Reporting another user from their page: a reason is picked, the report goes to the chat server. */
@RunWith(RobolectricTestRunner.class)
public class BlockUserFragmentTest {

    @Test
    public void reportFromAUsersPage() throws Exception {
        Activity start = MeTab.start();
        // Stubs the HTTP loads of the user page (albums, online info, rank, moments) so it can set
        // up without real replies.
        MeTab.server.answer("/UserInfo/GetAlbumList", "[]").answer("/Room/GetOnlineUserInfo", "{}")
                .answer("/Rank/UserRankData", "{}").answer("/GetNewMoments", "{\"list\":[]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        // openUser only records an intent on Ann's activity; the test builds UserDetailActivity
        // from it.
        ActivityNavigationKt.openUser(me, 7L);
        Intent page = shadowOf(me.requireActivity()).getNextStartedActivity();
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, page).setup().get();
        // Idling runs the page's posted start-up work before the menu is used.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(user).clickMenuItem(R.id.menu_id_more);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 1, the second, is the one labelled with string y1.
        assertEquals(user.getString(R.string.y1), options.getListView().getAdapter().getItem(1));
        // Clicking position 1 starts the report screen.
        options.getListView().performItemClick(null, 1, 1);
        Intent next = shadowOf(user).getNextStartedActivity();
        assertEquals(NavigationHostSecondActivity.class.getName(), next.getComponent().getClassName());
        // The reported user's id is passed as a long extra; the default of 0 would fail the check.
        assertEquals(7L, next.getLongExtra("userId", 0));
        NavigationHostSecondActivity report = Robolectric.buildActivity(NavigationHostSecondActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Button send = report.findViewById(R.id.bt_report);
        assertFalse(send.isEnabled());
        RecyclerView reasons = report.findViewById(R.id.reason_list);
        // The reason list lays out exactly five rows.
        assertEquals(5, reasons.getChildCount());
        // Any reason enables sending; the test picks the third.
        Screens.tap(reasons.getChildAt(2));
        assertTrue(send.isEnabled());
        // Clears the socket requests recorded so far, so the next check sees only what the send
        // produces.
        ShadowBaseSocket.reset();
        Screens.tap(send);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("pullBlack"));
        assertEquals(report.getString(R.string.report_submitted), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
