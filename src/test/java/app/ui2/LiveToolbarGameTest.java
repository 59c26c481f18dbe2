package app.ui2;

import static org.junit.Assert.assertTrue;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.InteractiveGames;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** The tool panel lists the interactive games to the owner of a multi-room; a game's icon starts it. */
@RunWith(RobolectricTestRunner.class)
public class LiveToolbarGameTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theOwnerOfAMultiRoomStartsAGameFromTheToolPanel() throws Exception {
        android.app.Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/Living/GetRoomAdministrator", "[]");
        SocketServer.ownMvRoom(7007L);
        SocketServer.games = "[{\"id\":3,\"name\":\"Dice\",\"icon\":\"\",\"link\":\"https://game.example/dice\"}]";
        MainActivity main = LoggedIn.home(start);
        Screens.await(() -> InteractiveGames.findGameById(3) != null);
        RoomActivity room = LoggedIn.goLiveInMvRoom(main);

        Screens.tap(room.findViewById(R.id.iv_more));
        LiveToolbarFragment tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(Screens.rowWith(tools.requireView().findViewById(R.id.recycler_view), "Dice"));
        assertTrue(ShadowBaseSocket.requests().contains("openGame"));
    }
}
