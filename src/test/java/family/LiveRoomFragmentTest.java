package family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.GiftCache;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.ui2.RoomUserDialog;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** The room's top layer: a viewer's chat and gifts, through the user card of someone in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomSocket.class)
public class LiveRoomFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        new StartRunner().endProcess();
    }

    @Test
    public void aMentionFromTheUserCardIsSentAsChat() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        View card = openCardFromChat(room, 2002L);

        card.findViewById(R.id.tv_at).performClick();
        idle();
        EditText input = room.findViewById(R.id.edit_input);
        assertEquals("@Bob ", input.getText().toString());
        input.append("hello");
        room.findViewById(R.id.iv_send).performClick();
        idle();

        assertEquals("chat 0 0 @Bob hello 5005 0", RoomSocket.last("chat"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aGiftFromTheUserCardIsSentAndShown() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        FakeServer.await(() -> GiftCache.getInstance().findGiftById(8) != null);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        View card = openCardFromChat(room, 2002L);

        card.findViewById(R.id.tv_send_gift).performClick();
        idle();
        View panel = room.findViewById(R.id.gift_viewpager);
        assertTrue(panel.isShown());
        // The first gift comes selected; the viewer picks the second.
        itemOf(find(panel, "Kiss")).performClick();
        room.findViewById(R.id.bt_send_gift).performClick();
        idle();
        assertEquals("sendGift 2002 8 1 0 5005 0", RoomSocket.last("sendGift"));

        // The server tells the room of the gift.
        byte[] notice = new JSONObject()
                .put("fromUser", new JSONObject().put("idx", RoomServer.VIEWER).put("name", "Viewer"))
                .put("toUser", new JSONObject().put("idx", 2002L).put("name", "Bob"))
                .put("gift", new JSONObject().put("id", 8).put("num", 1))
                .put("staridx", RoomServer.ANCHOR).toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onNotifyUserRecvGift(notice, notice.length);
        idle();
        View banner = room.findViewById(R.id.rl_gift_container);
        // A banner names the giver and the receiver.
        FakeServer.await(() -> texts(banner).contains("Viewer\nBob"));
    }

    /** Bob says hi; a tap on his line opens his user card. */
    private static View openCardFromChat(RoomActivity room, long from) throws Exception {
        byte[] json = new JSONObject().put("type", 0).put("fidx", from).put("content", "hi all")
                .toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onChat(json, json.length);
        idle();
        RecyclerView chat = room.findViewById(R.id.recycler_message);
        FakeServer.await(() -> chat.getChildCount() > 0);
        chat.getChildAt(0).performClick();
        idle();
        Fragment top = room.getSupportFragmentManager().findFragmentByTag("LiveRoomFragment2")
                .getChildFragmentManager().findFragmentByTag(LiveRoomFragment.class.getName());
        for (Fragment shown : top.getChildFragmentManager().getFragments()) {
            if (shown instanceof RoomUserDialog) {
                return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no user card");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds {@code view}. */
    private static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
