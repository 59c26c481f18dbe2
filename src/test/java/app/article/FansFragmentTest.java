/*
 * A Robolectric test opens the lists page from the ME tab's fans counter for user 1001. It checks
 * the first page's rows from FRIENDS, then switches to the Fans page. There it follows Cid back
 * (type=1) and unfollows Bea (type=2) only after confirming in a dialog. The rows helper finds the
 * list of whichever page is current by matching each FansFragment's type argument to the pager
 * index, so each read follows the page switch.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.room.ContainerActivity;
import app.testing.FakeServer;
import app.testing.MeTab;
import app.testing.Screens;
import app.ui2.ConfirmDialog;
import jx.lv.gt.R;

/** The follow and fans lists from the ME tab's counters, and following back from a list. */
@RunWith(RobolectricTestRunner.class)
public class FansFragmentTest {

    /**
     * Bea (7) has hufan 1 and Cid (8) has hufan 0. The same list answers both the good-friend and
     * the fans requests.
     */
    private static final String FRIENDS = "{\"totalPage\":1,\"list\":["
            + "{\"useridx\":7,\"myname\":\"Bea\",\"signatures\":\"hi\",\"hufan\":1},"
            + "{\"useridx\":8,\"myname\":\"Cid\",\"hufan\":0}]}";

    @Test
    public void countersOpenTheListsAndFollowBack() throws Exception {
        android.app.Activity start = MeTab.start();
        FakeServer server = MeTab.server
                .answer("/Fans/GetMyGoodFriendList", FRIENDS)
                .answer("/Fans/getMyAllFriendsList", "{\"totalPage\":1,\"list\":[]}")
                .answer("/Fans/getMyFansList", FRIENDS)
                .answer("/Fans/FollowUser", "{\"followNum\":3}");
        // This opens the ME tab as user 1001 "Ann", whose id the list requests carry.
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_fans));
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        ContainerActivity lists = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();

        // rows returns null until the current page's fragment has a view, so null is checked
        // before counting.
        FakeServer.await(() -> rows(lists) != null && rows(lists).getChildCount() == 2);
        assertTrue(server.lastBody("/Fans/GetMyGoodFriendList").contains("\"userIdx\":1001"));
        assertEquals("Bea", ((TextView) rows(lists).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("hi", ((TextView) rows(lists).getChildAt(0).findViewById(R.id.tv_sign)).getText().toString());

        ViewPager pager = lists.findViewById(R.id.view_pager);
        // The tab is the title's parent.
        Screens.tap((View) Screens.withText(pager.getRootView(), "Fans").getParent());
        // Page index 2 is matched by rows to the FansFragment whose type argument is 2.
        Screens.awaitPage(pager, 2);
        FakeServer.await(() -> !server.requests("/Fans/getMyFansList").isEmpty() && rows(lists).getChildCount() == 2);
        View cid = rows(lists).getChildAt(1);
        Screens.tap(cid.findViewById(R.id.bt_follow));
        FakeServer.await(() -> server.lastBody("/Fans/FollowUser") != null);
        assertTrue(server.lastBody("/Fans/FollowUser").contains("userIdx=8"));
        // Cid had hufan 0, so the tap sends a follow with type=1.
        assertTrue(server.lastBody("/Fans/FollowUser").contains("type=1"));
        FakeServer.await(() -> lists.getString(R.string.kq).equals(ShadowToast.getTextOfLatestToast()));
        // Cid's button text changes to string dq after the follow.
        assertEquals(lists.getString(R.string.dq), ((TextView) rows(lists).getChildAt(1).findViewById(R.id.bt_follow)).getText().toString());

        // A mutual fan is unfollowed only after the user confirms.
        Screens.tap(rows(lists).getChildAt(0).findViewById(R.id.bt_follow));
        // Draining the main looper lets the confirm dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog belongs to the type 2 FansFragment's own child manager, so that fragment is
        // found first among the tab's children.
        FansFragment fans = (FansFragment) Screens.find(lists.getSupportFragmentManager(), TabsFragment.class)
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FansFragment && f.requireArguments().getInt("type") == 2).findFirst().get();
        ConfirmDialog confirm = Screens.find(fans.getChildFragmentManager(), ConfirmDialog.class);
        // The unfollow request is sent only after tv_ok is tapped.
        Screens.tap(confirm.requireDialog().findViewById(R.id.tv_ok));
        FakeServer.await(() -> server.requests("/Fans/FollowUser").size() == 2);
        assertTrue(server.lastBody("/Fans/FollowUser").contains("userIdx=7"));
        assertTrue(server.lastBody("/Fans/FollowUser").contains("type=2"));
    }

    /** The list of the shown page. */
    private static RecyclerView rows(ContainerActivity lists) {
        ViewPager pager = lists.findViewById(R.id.view_pager);
        TabsFragment tabs = Screens.find(lists.getSupportFragmentManager(), TabsFragment.class);
        for (androidx.fragment.app.Fragment page : tabs.getChildFragmentManager().getFragments()) {
            // A fragment whose view is gone is skipped, since requireView would throw on it.
            if (page instanceof FansFragment && page.requireArguments().getInt("type") == pager.getCurrentItem()
                    && page.getView() != null) {
                return page.requireView().findViewById(R.id.secondary_view);
            }
        }
        // Null means no page matching the current index has a view yet.
        return null;
    }
}
