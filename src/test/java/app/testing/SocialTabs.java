package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.article.DynamicListFragment;
import app.room.MainActivity;
import jx.lv.gt.R;

/**
 * The MESSAGE and FIND tabs for a test: starts the app from its launcher, logs user 100 (Ann) in,
 * answers the requests the home screen makes at its start (with empty data), and taps a tab.
 */
public final class SocialTabs {

    private SocialTabs() {
    }

    /** The server installed for the app from its start on; the test adds its own answers. */
    public static FakeServer server;

    /**
     * Logs Ann in from the launcher, opens the home screen and taps the tab {@code tabId}, the
     * server answering also each path of {@code answers} (path, JSON, path, JSON...).
     */
    public static MainActivity open(int tabId, String... answers) throws Exception {
        Activity start = HomeTab.start();
        server = HomeTab.server;
        for (int i = 0; i < answers.length; i += 2) {
            server.answer(answers[i], answers[i + 1]);
        }
        MainActivity main = HomeTab.open(start, 100L, "Ann");
        Screens.tap(main.findViewById(tabId));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The moments the server has: Bob's moment 7 on the topic Travel and Ann's own moment 8. */
    public static final String MOMENTS = "{\"list\":["
            + "{\"id\":7,\"useridx\":200,\"nickname\":\"Bob\",\"content\":\"Sunny day\",\"date\":\"2026-12-15 09:00:00\","
            + "\"append\":[],\"comments\":[],\"likeUsers\":[],\"likeCount\":2,\"commentCount\":0,\"topics\":[{\"id\":3,\"topic\":\"Travel\",\"num\":1}]},"
            + "{\"id\":8,\"useridx\":100,\"nickname\":\"Ann\",\"content\":\"My trip\",\"date\":\"2026-12-15 08:00:00\","
            + "\"append\":[],\"comments\":[],\"likeUsers\":[],\"likeCount\":0,\"commentCount\":0,\"topics\":[]}]}";

    /** The home screen of the last {@link #moments()}. */
    public static MainActivity main;

    /** Ann opens the find tab, whose first page lists {@link #MOMENTS}; returns that list. */
    public static RecyclerView moments() throws Exception {
        main = open(R.id.cl_find, "/GetNewMoments", MOMENTS, "/essay/v2/get", "{\"list\":[]}");
        FakeServer.await(() -> Screens.find(main.getSupportFragmentManager(), DynamicListFragment.class) != null);
        RecyclerView list = Screens.find(main.getSupportFragmentManager(), DynamicListFragment.class).getBinding().switchView;
        Screens.await(() -> list.getChildCount() == 2);
        return list;
    }
}
