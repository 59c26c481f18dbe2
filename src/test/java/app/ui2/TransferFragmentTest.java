package app.ui2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.article.PkRankFragment;
import app.article.PkMatchFragment;
import app.room.RoomActivity;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** A PK from the live room's PK button: a random match found, then a friend challenged. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as on a device (the pages are laid out by their words).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferFragmentTest {

    @Test
    public void theAnchorSeeksARandomMatchThenChallengesAFriend() throws Exception {
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":1001,\"myname\":\"Ann\",\"pklevel\":2,\"pkglory\":30},\"otherInfo\":{},\"familyInfo\":{}}");
        RoomActivity room = LoggedIn.goLive(LoggedIn.home(start));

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

    private static <T> T first(android.view.ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
