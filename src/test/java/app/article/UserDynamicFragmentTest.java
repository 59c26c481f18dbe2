/*
 * Checks the find tab's article pages. SocialTabs opens the tab with ARTICLES as the answer to the
 * article requests and ok to like and delete. After the outer pager reaches its second page, list
 * finds the child page of ResourceTabsFragment by its type argument and waits for its two rows. In
 * the hot list (type 1), a like on Bob's article must raise its count from 2 to 3 and send id 7.
 * In the latest list (type 0), requested with hot=0, deleting Ann's article through the confirm
 * dialog must leave one row and send a single delete with id 8.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.room.MainActivity;
import app.room.StartRunner;
import app.testing.Screens;
import app.testing.SocialTabs;
import app.ui2.ConfirmDialog;
import jx.lv.gt.R;

/** The find tab's second page: articles, hot and latest; Ann likes Bob's and deletes her own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserDynamicFragmentTest {

    /**
     * Two articles: Bob's (id 7, 2 likes) and Ann's (id 8, 0 likes). The hot and latest pages both
     * get this answer, so each shows two rows.
     */
    static final String ARTICLES = "{\"totalPage\":1,\"list\":["
            + "{\"id\":7,\"useridx\":200,\"nickname\":\"Bob\",\"title\":\"Sea trip\",\"content\":\"Waves\",\"likeCount\":2,\"likeStatus\":0},"
            + "{\"id\":8,\"useridx\":100,\"nickname\":\"Ann\",\"title\":\"My hike\",\"content\":\"Hills\",\"likeCount\":0,\"likeStatus\":0}]}";

    static RecyclerView list(ResourceTabsFragment tabs, int type) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            // Pages are matched by their type argument rather than their position, so the order of
            // the child fragments does not matter.
            if (page.requireArguments().getInt("type") == type) {
                RecyclerView rows = ((UserDynamicFragment) page).getBinding().contentView;
                // Waits until both articles are drawn, so callers can look rows up as soon as this
                // returns.
                Screens.await(() -> rows.getChildCount() == 2);
                return rows;
            }
        }
        // Reached only when no child page has the requested type.
        throw new AssertionError("no page of type " + type);
    }

    @Test
    public void likesInHotAndDeletesOwnInLatest() throws Exception {
        MainActivity main = SocialTabs.open(R.id.cl_find, "/GetNewMoments", "{\"list\":[]}", "/essay/v2/get", ARTICLES,
                "/essay/v1/like", "ok", "/essay/v1/del", "ok");
        Screens.tap(Screens.withText(main.getWindow().getDecorView(), main.getString(R.string.c4)));
        Screens.awaitPage(Screens.find(main.getSupportFragmentManager(), DynamicTabFragment.class).getBinding().tabPager, 1);
        ResourceTabsFragment tabs = Screens.find(main.getSupportFragmentManager(), ResourceTabsFragment.class);
        RecyclerView hot = list(tabs, 1);
        StartRunner.save(StartRunner.screenshot(main.getWindow().getDecorView(), null), new File("target", "screen-articles.png"));
        Screens.tap(Screens.inRowWith(hot, "Sea trip", R.id.tv_like_count));
        // likeCount 2 plus the one like gives 3, polled because the count changes only after the
        // like request is handled.
        Screens.await(() -> "3".contentEquals(((TextView) Screens.inRowWith(hot, "Sea trip", R.id.tv_like_count)).getText()));
        assertTrue(SocialTabs.server.lastBody("/essay/v1/like").contains("7"));

        Screens.tap((View) Screens.withText(tabs.requireView(), "Latest").getParent());
        Screens.awaitPage(tabs.requireView().findViewById(R.id.view_pager), 1);
        RecyclerView latest = list(tabs, 0);
        // get(1) is the second article request, the one made for the latest page after the hot
        // page's.
        assertTrue(SocialTabs.server.requests("/essay/v2/get").get(1).url().query().contains("hot=0"));
        Screens.tap(Screens.inRowWith(latest, "My hike", R.id.iv_report_or_delete));
        ConfirmDialog confirm = Screens.find(tabs.getChildFragmentManager(), ConfirmDialog.class);
        Screens.tap(confirm.requireDialog().findViewById(R.id.tv_ok));
        Screens.await(() -> latest.getChildCount() == 1);
        assertTrue(SocialTabs.server.lastBody("/essay/v1/del").contains("8"));
        // A single delete request shows that one confirm sent exactly one delete.
        assertEquals(1, SocialTabs.server.requests("/essay/v1/del").size());
    }
}
