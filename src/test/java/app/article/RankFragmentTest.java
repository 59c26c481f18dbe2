/*
 * Covers the rank screen opened by the home's rank button. After MainActivity starts, the tap's
 * intent is built into a TransparentFragmentActivity, whose RankFragment must come up with the
 * Stars and Wealth pages. The first test checks that the day tab is selected and the first
 * /Rank/totalRankData request asks for timetype=1, then that the total tab takes the selection and
 * brings a timetype=4 request. The second test moves to the Wealth page, whose requests carry
 * ranktype=1, picks its resumed RankFragment, switches to the week tab (timetype=2) and checks
 * that the 2nd and 3rd users are drawn on screen.
 */
package app.article;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.room.MainActivity;
import app.room.StartRunner;
import app.room.TransparentFragmentActivity;
import app.testing.HomeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/** The rankings from the home screen's rank button: their pages' titles and the time tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theDayListLoadsUnderTheDayTab() throws Exception {
        Activity start = HomeTab.start();
        // An empty list is enough here, since the test checks only the selection and each
        // request's query.
        HomeTab.server.answer("/Rank/totalRankData", "{\"totalPage\":1,\"list\":[]}");
        MainActivity main = HomeTab.open(start);
        Screens.tap(HomeTab.await(main, HomeTabsFragment2.class).requireView().findViewById(R.id.iv_rank));
        TransparentFragmentActivity ranks = Robolectric.buildActivity(TransparentFragmentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View page = HomeTab.await(ranks, RankFragment.class).requireView();
        assertNotNull(Screens.withText(ranks.getWindow().getDecorView(), "Stars"));
        assertNotNull(Screens.withText(ranks.getWindow().getDecorView(), "Wealth"));
        assertTrue(page.findViewById(R.id.tv_day_rank).isSelected());
        assertFalse(page.findViewById(R.id.tv_total_rank).isSelected());
        // get(0) is the request made as the page opened, before any tab was tapped.
        assertTrue(HomeTab.server.requests("/Rank/totalRankData").get(0).url().toString().contains("timetype=1"));

        Screens.tap(page.findViewById(R.id.tv_total_rank));
        assertTrue(page.findViewById(R.id.tv_total_rank).isSelected());
        assertFalse(page.findViewById(R.id.tv_day_rank).isSelected());
        // The selection changes at once on the tap, but the request goes out later, so only the
        // request is awaited.
        Screens.await(() -> HomeTab.server.requests("/Rank/totalRankData").stream().anyMatch(r -> r.url().toString().contains("timetype=4")));
    }

    @Test
    public void theWealthPageListsTheWeeksUsers() throws Exception {
        Activity start = HomeTab.start();
        // Four users in falling sumprice order (300, 200, 100, 50), so Bea ranks first and Cid and
        // Dan second and third.
        HomeTab.server.answer("/Rank/totalRankData", "{\"totalPage\":1,\"list\":[{\"useridx\":7,\"myname\":\"Bea\",\"sumprice\":300},"
                + "{\"useridx\":8,\"myname\":\"Cid\",\"sumprice\":200},"
                + "{\"useridx\":9,\"myname\":\"Dan\",\"sumprice\":100},{\"useridx\":10,\"myname\":\"Eve\",\"sumprice\":50}]}");
        MainActivity main = HomeTab.open(start);
        Screens.tap(HomeTab.await(main, HomeTabsFragment2.class).requireView().findViewById(R.id.iv_rank));
        TransparentFragmentActivity ranks = Robolectric.buildActivity(TransparentFragmentActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        HomeTab.await(ranks, RankFragment.class);
        Screens.tap(Screens.withText(ranks.getWindow().getDecorView(), "Wealth"));
        androidx.viewpager.widget.ViewPager pager = ranks.findViewById(R.id.view_pager);
        // Page 1 is the Wealth page, the second of the rank pager.
        Screens.awaitPage(pager, 1);
        Screens.await(() -> HomeTab.server.requests("/Rank/totalRankData").stream().anyMatch(r -> r.url().toString().contains("ranktype=1")));
        // Several RankFragment pages can be children of CategoryTabsFragment at once, so the
        // Wealth page is picked as the one that is resumed.
        RankFragment wealth = (RankFragment) Screens.find(ranks.getSupportFragmentManager(), CategoryTabsFragment.class)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof RankFragment && f.isResumed()).findFirst().get();
        Screens.tap(wealth.requireView().findViewById(R.id.tv_week_rank));
        // Both parameters must appear in the same request, so an earlier ranktype=1 request
        // without timetype=2 does not satisfy the wait.
        Screens.await(() -> HomeTab.server.requests("/Rank/totalRankData").stream()
                .anyMatch(r -> r.url().toString().contains("ranktype=1") && r.url().toString().contains("timetype=2")));
        Screens.await(() -> Screens.withText(wealth.requireView(), "Bea") != null);
        StartRunner.save(StartRunner.screenshot(ranks.getWindow().getDecorView(), null), new java.io.File("target", "screen-rank.png"));
        // The 2nd and 3rd stand beside the 1st, on the screen.
        for (String name : new String[] {"Cid", "Dan"}) {
            View card = Screens.withText(wealth.requireView(), name);
            // getGlobalVisibleRect returns false when no part of the view is on screen; the name
            // is passed as the message so a failure tells which card is missing.
            assertTrue(name, card != null && card.getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }
}
