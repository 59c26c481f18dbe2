package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.core.InteractiveGames;
import app.live.model.UserInfoHolder;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.testing.SocketServer;
import app.widget.AppWebView;
import app.widget.GamePanelView;
import jx.lv.gt.R;

/**
 * The room's game (the chat server's command 2213, event 60003): its icon and its game panel show over the room; the
 * game's page steps back to the room, the icon brings the panel back, and the page opens a user's card and sets the coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomGamePanelTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void theRoomsGameShowsItsIconAndPanelAndThePageWorksTheRoom() throws Exception {
        SocketServer.games = "[{\"id\":3,\"name\":\"Dice\",\"icon\":\"https://img.example/dice.png\",\"link\":\"https://game.example/dice\"}]";
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        Screens.await(() -> InteractiveGames.findGameById(3) != null);

        // The chat server says the room plays game 3 (a short).
        SocketServer.answer(2213, SocketServer.record(2).putShort(0, (short) 3).array());
        shadowOf(Looper.getMainLooper()).idle();
        View icon = room.findViewById(R.id.iv_game);
        GamePanelView panel = room.findViewById(R.id.game_web_view);
        Screens.await(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals("https://game.example/dice", shadowOf(panel).getLastLoadedUrl());
        assertTrue(panel.isShown());

        // The game's page calls the panel's bridge: back to the room hides the panel; the room's game icon shows it again.
        GamePanelView.JsBridge page = (GamePanelView.JsBridge) shadowOf(panel).getJavascriptInterface(AppWebView.BRIDGE_NAME);
        page.goBackAPP();
        Screens.await(() -> panel.getVisibility() == View.GONE);
        Screens.tap(icon);
        Screens.await(panel::isShown);
        StartRunner.save(StartRunner.screenshot(room.getWindow().getDecorView(), null), new java.io.File("target", "room-game-panel.png"));
        page.refreshCash("{\"coin\":500}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, UserInfoHolder.get().getCash());
        page.showUserCard(RoomServer.ANCHOR);
        Screens.await(() -> Screens.find(room.getSupportFragmentManager(), RoomUserDialog.class) != null);
    }
}
