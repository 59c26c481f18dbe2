/*
 * Tests the tool panel that the owner of a multi-video room sees. Both tests start from ownerHome,
 * which logs user 1001 in from the launcher. It answers the home screen's bag, room-active and
 * administrator HTTP calls with empty lists and registers room 7007 as the user's own before the
 * home screen opens. The first test serves a one-game list, waits until InteractiveGames knows the
 * game, goes live and starts the game from its row. The second test gives the room-password
 * permission through command 1047, enters a password and checks both the request and the toast
 * shown after the server's answer.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.InteractiveGames;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * The tool panel lists the interactive games to the owner of a multi-room; a game's icon starts it.
 * With the room-password permission, its password entry sets the room's password.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveToolbarGameTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Ends the app's process after each test, so the logged-in user and the owned room do not
        // carry over to the next test.
        HomeTab.endProcess();
    }

    /** User 1001 logged in from the launcher as the owner of multi-video room 7007; the home screen. */
    private static MainActivity ownerHome() throws Exception {
        android.app.Activity start = LoggedIn.start();
        // Empty answers let the home screen's startup requests complete without data.
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}")
                .answer("/Living/GetRoomActive", "{\"roomActiveList\":[]}")
                .answer("/Living/GetRoomAdministrator", "[]");
        // The owned room is registered before home() is called, so it is already in place when the
        // home screen loads.
        SocketServer.ownMvRoom(7007L);
        return LoggedIn.home(start);
    }

    @Test
    public void theOwnerOfAMultiRoomStartsAGameFromTheToolPanel() throws Exception {
        // The game list is set before login, so the list served during startup already holds Dice,
        // with id 3.
        SocketServer.games = "[{\"id\":3,\"name\":\"Dice\",\"icon\":\"\",\"link\":\"https://game.example/dice\"}]";
        MainActivity main = ownerHome();
        // The games arrive asynchronously, so without this wait the tool panel could be built
        // before the Dice row exists.
        Screens.await(() -> InteractiveGames.findGameById(3) != null);
        RoomActivity room = LoggedIn.goLiveInMvRoom(main);

        Screens.tap(room.findViewById(R.id.iv_more));
        LiveToolbarFragment tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(Screens.rowWith(tools.requireView().findViewById(R.id.recycler_view), "Dice"));
        assertTrue(ShadowBaseSocket.requests().contains("openGame"));
    }

    @Test
    public void theOwnerWithThePermissionSetsARoomPassword() throws Exception {
        MainActivity main = ownerHome();
        // The login's room-password record (1047): no password yet, the permission given.
        SocketServer.answer(1047, SocketServer.record(8).putInt(4, 1).array());
        // The 1047 record is played before going live, so the panel already knows about the
        // permission when it is built.
        RoomActivity room = LoggedIn.goLiveInMvRoom(main);

        Screens.tap(room.findViewById(R.id.iv_more));
        LiveToolbarFragment tools = Screens.find(room.getSupportFragmentManager(), LiveToolbarFragment.class);
        Screens.tap(tools.requireView().findViewById(R.id.tv_room_password));
        // HomeTab.await waits until the password dialog is attached to the room before its views
        // are used.
        AdminAddDialog entry = HomeTab.await(room, AdminAddDialog.class);
        ((EditText) entry.requireView().findViewById(R.id.et_input)).setText("2468");
        Screens.tap(entry.requireView().findViewById(R.id.bt_confirm));
        assertTrue(ShadowBaseSocket.requests().contains("setRoomPassword"));
        // The server's echo carries 2468 at offset 0, where the first record had nothing, and that
        // echo is what triggers the success toast.
        SocketServer.answer(1047, SocketServer.record(8).putInt(0, 2468).putInt(4, 1).array());
        assertEquals(room.getString(R.string.wd), ShadowToast.getTextOfLatestToast());
    }
}
