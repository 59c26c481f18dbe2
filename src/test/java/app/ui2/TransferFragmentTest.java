package app.ui2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.article.PkFragment;
import app.article.PkRankFragment;
import app.article.PkMatchFragment;
import app.room.RoomActivity;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** A PK from the live room's PK button: a random match found, then a friend challenged; a PK's scoreboard. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as on a device (the pages are laid out by their words).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    /** Ann (1001), logged in from the launcher, live in her room. */
    private static RoomActivity annLive() throws Exception {
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":1001,\"myname\":\"Ann\",\"pklevel\":2,\"pkglory\":30},\"otherInfo\":{},\"familyInfo\":{}}");
        return LoggedIn.goLive(LoggedIn.home(start));
    }

    @Test
    public void theAnchorSeeksARandomMatchThenChallengesAFriend() throws Exception {
        RoomActivity room = annLive();

        Screens.tap(room.findViewById(R.id.iv_battle));
        TransferFragment pk = Screens.find(room.getSupportFragmentManager(), TransferFragment.class);
        View page = Screens.find(pk.getChildFragmentManager(), PkRankFragment.class).requireView();
        Screens.tap(page.findViewById(R.id.tv_random_match));
        PkMatchFragment match = Screens.find(pk.getChildFragmentManager(), PkMatchFragment.class);
        assertNotNull(match);
        Screens.await(() -> ShadowBaseSocket.requests().contains("launchPk"));
        // The chat server finds Bea (2151): she shows as the other side, and the PK is made ready.
        SocketServer.answer(2151, SocketServer.putString(SocketServer.record(560).putLong(0, 1001L).putLong(8, 2002L), 488, 64, "Bea").array());
        assertNotNull(Screens.withText(match.requireView(), "Bea"));
        assertTrue(ShadowBaseSocket.requests().contains("readyPk"));

        // Cancel goes back to the PK page; a friend is challenged from its list.
        LoggedIn.server.answer("/PkInfo/GetPkUserList", "{\"list\":[{\"useridx\":3003,\"nickname\":\"Cid\",\"smallpic\":\"\",\"pklevel\":1}],\"totalPage\":1}");
        Screens.tap(Screens.withText(match.requireView(), room.getString(R.string.ds)));
        assertTrue(ShadowBaseSocket.requests().contains("responsePk"));
        Screens.tap(Screens.find(pk.getChildFragmentManager(), PkRankFragment.class).requireView().findViewById(R.id.tv_launch_challenge));
        ChallengeFriendFragment friends = Screens.find(pk.getChildFragmentManager(), ChallengeFriendFragment.class);
        androidx.recyclerview.widget.RecyclerView list = first((android.view.ViewGroup) friends.requireView(), androidx.recyclerview.widget.RecyclerView.class);
        Screens.await(() -> list.getChildCount() == 1);
        Screens.tap(Screens.inRowWith(list, "Cid", R.id.tv_challenge));
        PkMatchFragment challenge = Screens.find(pk.getChildFragmentManager(), PkMatchFragment.class);
        assertNotNull(Screens.withText(challenge.requireView(), "Cid"));
        Screens.await(() -> java.util.Collections.frequency(ShadowBaseSocket.requests(), "launchPk") == 2);
    }

    @Test
    public void aPkStartedByTheChatServerShowsItsScoreboardUnderTheTopBar() throws Exception {
        RoomActivity room = annLive();
        // The chat server starts Ann's (1001) PK against Bea (2002) at 120 to 80.
        java.nio.ByteBuffer pk = SocketServer.record(1068).putLong(0, 1001L).putLong(8, 2002L)
                .putLong(48, 120L).putLong(56, 80L).putInt(64, 300);
        SocketServer.putString(pk, 68, 64, "Spring cup");
        SocketServer.putString(pk, 332, 64, "Ann");
        SocketServer.putString(pk, 600, 64, "Bea");
        SocketServer.answer(2154, pk.array());
        View band = Screens.find(room.getSupportFragmentManager(), PkFragment.class).requireView();
        // The band lies under the room's top bar (its coin row), leaves the room below it free and
        // holds both sides' names (on their cards, where they rest as the PK starts) and incomes.
        View topBar = room.findViewById(R.id.tv_coin_count);
        assertTrue(top(band) >= top(topBar) + topBar.getHeight() && band.getHeight() < band.getRootView().getHeight() / 3);
        for (String shown : new String[] {"Ann", "Bea", "120", "80"}) {
            assertTrue(shown, inside(band, Screens.withText(band, shown)));
        }

        // The next score: Bea's side reaches 200.
        SocketServer.answer(2157, SocketServer.record(20).putLong(0, 120L).putLong(8, 200L).putInt(16, 250).array());
        assertTrue(inside(band, Screens.withText(band, "200")) && inside(band, Screens.withText(band, "120")));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The view shows, with a size, laid out within the band's bounds. */
    private static boolean inside(View band, View view) {
        int left = 0;
        int top = 0;
        for (View v = view; v != band && v != null; v = (View) v.getParent()) {
            left += v.getLeft();
            top += v.getTop();
        }
        return view != null && view.getWidth() > 0 && view.getHeight() > 0 && left >= 0 && top >= 0
                && left + view.getWidth() <= band.getWidth() && top + view.getHeight() <= band.getHeight();
    }

    private static <T> T first(android.view.ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
