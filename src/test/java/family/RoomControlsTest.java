package family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.core.GiftCache;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import app.ui2.GiftGuideDialog;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** The room's own controls, tapped in a room opened from the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomControlsTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void theChatButtonSendsEachKindOfLineAndTheRoomShowsIt() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        shot(room, "room-controls");

        Screens.tap(room.findViewById(R.id.iv_chat));
        EditText input = room.findViewById(R.id.edit_input);
        send(room, input, "hello all");
        assertEquals("chat 0 0 hello all 5005 0", RoomSocket.last("chat"));
        Screens.tap(room.findViewById(R.id.tv_room_barrage));
        send(room, input, "look up");
        assertEquals("shotBarrage 5005 look up", RoomSocket.last("shotBarrage"));
        Screens.tap(room.findViewById(R.id.tv_global_chat));
        send(room, input, "to every room");
        assertEquals("sendFullServerMsg to every room", RoomSocket.last("sendFullServerMsg"));
        Screens.tap(room.findViewById(R.id.tv_transfer));
        send(room, input, "come over");
        assertEquals("sendWormhole come over", RoomSocket.last("sendWormhole"));
        shot(room, "room-chat-input");

        // The chat server hands the room's public line back: the room shows it.
        byte[] line = new JSONObject().put("type", 0).put("fidx", RoomServer.VIEWER).put("content", "hello all")
                .toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(line, line.length);
        View chat = room.findViewById(R.id.recycler_message);
        Screens.await(() -> String.join("\n", Screens.texts(chat)).contains("hello all"));
        assertTrue(chat.isShown());
    }

    @Test
    public void theGiftButtonSendsTheChosenGiftOnceTheGuideIsSkipped() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        FakeServer.await(() -> GiftCache.getInstance().findGiftById(8) != null);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));

        Screens.tap(room.findViewById(R.id.iv_gift));
        // The first open shows the guide over the panel; the viewer skips it.
        GiftGuideDialog guide = Screens.find(room.getSupportFragmentManager(), GiftGuideDialog.class);
        View guideView = guide.getDialog().getWindow().getDecorView();
        save(StartRunner.screenshot(room.getWindow().getDecorView(), guideView), "room-gift-guide");
        Screens.tap(guideView.findViewById(R.id.tv_skip));
        assertNull(Screens.find(room.getSupportFragmentManager(), GiftGuideDialog.class));

        // The first gift comes selected; the viewer picks the second and sends it to the anchor.
        Screens.tap(Screens.rowWith(room.findViewById(R.id.gift_viewpager), "Kiss"));
        shot(room, "room-gift-panel");
        Screens.tap(room.findViewById(R.id.bt_send_gift));
        assertEquals("sendGift 5005 8 1 0 5005 0", RoomSocket.last("sendGift"));
        // The server takes the coins: the panel shows the new balance.
        BaseSocket.getInstance().onCashChanged(480L, 0);
        Screens.await(() -> "480".equals(((TextView) room.findViewById(R.id.bill_count)).getText().toString()));
    }

    private static void send(RoomActivity room, EditText input, String text) {
        input.setText(text);
        Screens.tap(room.findViewById(R.id.iv_send));
        assertEquals("", input.getText().toString());
    }

    private static void shot(RoomActivity room, String name) throws Exception {
        save(StartRunner.screenshot(room.getWindow().getDecorView(), null), name);
    }

    private static void save(android.graphics.Bitmap screen, String name) throws Exception {
        StartRunner.save(screen, new File("target", name + ".png"));
    }
}
