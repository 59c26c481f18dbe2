/*
 * Opens the ME tab's lists page from the fans label, switches the pager to the Blacklist tab and
 * checks the two blocked users from the fake HTTP server. It then removes the first one and checks
 * four things: the request body, the remaining row, the toast and BlackListManager. Each wait
 * polls rows(), which stays null until the blacklist fragment has a view.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.BlackListManager;
import app.room.ContainerActivity;
import app.testing.FakeServer;
import app.testing.MeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/** The blacklist page of the ME tab's lists: the blocked users, and taking one off the list. */
@RunWith(RobolectricTestRunner.class)
public class UserListFragment2Test {

    @Test
    public void blockedUsersAreListedAndOneIsUnblocked() throws Exception {
        android.app.Activity start = MeTab.start();
        // The friend and fan pages share the pager, so their lists are answered empty. The delete
        // is answered before the tap that sends it.
        FakeServer server = MeTab.server
                .answer("/Fans/GetMyGoodFriendList", "{\"list\":[]}")
                .answer("/Fans/getMyAllFriendsList", "{\"list\":[]}")
                .answer("/Fans/getMyFansList", "{\"list\":[]}")
                .answer("/Living/DelBlackUsers", "ok");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        // The blacklist reply is registered after the ME tab opens and before the lists page is
        // started, which is what loads it.
        server.answer("/Living/GetBlackUser", "[{\"useridx\":7,\"myname\":\"Bea\"},{\"useridx\":8,\"myname\":\"Cid\"}]");
        Screens.tap(me.requireView().findViewById(R.id.tv_fans));
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        ContainerActivity lists = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        ViewPager pager = lists.findViewById(R.id.view_pager);
        // The tab is the title's parent.
        Screens.tap((View) Screens.withText(pager.getRootView(), "Blacklist").getParent());
        // Index 3 is the Blacklist page; waiting for it lets the fragment be created before rows()
        // is polled.
        Screens.awaitPage(pager, 3);

        // The null check comes first because the fragment or its view may not exist yet.
        FakeServer.await(() -> rows(lists) != null && rows(lists).getChildCount() == 2);
        assertEquals("Cid", ((TextView) rows(lists).getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Row 0 is Bea (useridx 7), so removing it should leave only Cid.
        Screens.tap(rows(lists).getChildAt(0).findViewById(R.id.bt_remove));
        FakeServer.await(() -> rows(lists).getChildCount() == 1);
        // The delete request names the removed user by useridx.
        assertTrue(server.lastBody("/Living/DelBlackUsers").contains("\"useridx\":7"));
        assertEquals("Cid", ((TextView) rows(lists).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(lists.getString(R.string.e0), ShadowToast.getTextOfLatestToast());
        // Besides updating the list, removal also drops user 7 from BlackListManager.
        assertTrue(!BlackListManager.isBlocked(7L));
    }

    /** The blacklist page's list, once its view exists. */
    private static RecyclerView rows(ContainerActivity lists) {
        // Returns null while the fragment is not yet added or has no view, so the polling
        // predicates never dereference a missing binding.
        UserListFragment2 page = Screens.find(lists.getSupportFragmentManager(), UserListFragment2.class);
        return page == null || page.getView() == null ? null : page.getBinding().switchView;
    }
}
