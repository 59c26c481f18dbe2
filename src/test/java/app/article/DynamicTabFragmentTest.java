package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.room.MainActivity;
import app.testing.FakeServer;
import app.testing.Screens;
import app.testing.SocialTabs;
import app.ui2.ConfirmDialog;
import app.ui2.ReplyFragment;
import jx.lv.gt.R;

/** The find tab's moments: the server's newest moments, and liking, commenting on and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabFragmentTest {

    static final String MOMENTS = "{\"list\":["
            + "{\"id\":7,\"useridx\":200,\"nickname\":\"Bob\",\"content\":\"Sunny day\",\"date\":\"2026-12-15 09:00:00\","
            + "\"append\":[],\"comments\":[],\"likeUsers\":[],\"likeCount\":2,\"commentCount\":0,\"topics\":[]},"
            + "{\"id\":8,\"useridx\":100,\"nickname\":\"Ann\",\"content\":\"My trip\",\"date\":\"2026-12-15 08:00:00\","
            + "\"append\":[],\"comments\":[],\"likeUsers\":[],\"likeCount\":0,\"commentCount\":0,\"topics\":[]}]}";

    /** Ann opens the find tab; the server has Bob's moment 7 and Ann's own moment 8. */
    static RecyclerView moments() throws Exception {
        MainActivity main = SocialTabs.open(R.id.cl_find, "/GetNewMoments", MOMENTS, "/essay/v2/get", "{\"list\":[]}");
        FakeServer.await(() -> Screens.find(main.getSupportFragmentManager(), DynamicListFragment.class) != null);
        DynamicListFragment page = Screens.find(main.getSupportFragmentManager(), DynamicListFragment.class);
        RecyclerView list = page.getBinding().switchView;
        Screens.await(() -> list.getChildCount() == 2);
        return list;
    }

    @Test
    public void theFindTabListsTheServersNewestMoments() throws Exception {
        RecyclerView list = moments();
        assertTrue(Screens.texts(list.getChildAt(0)).containsAll(java.util.List.of("Bob", "Sunny day")));
        assertTrue(Screens.texts(list.getChildAt(1)).containsAll(java.util.List.of("Ann", "My trip")));
        String query = SocialTabs.server.requests("/GetNewMoments").get(0).url().query();
        assertTrue(query, query.contains("useridx=100") && query.contains("lastId=0") && query.contains("size=20"));
    }
}
