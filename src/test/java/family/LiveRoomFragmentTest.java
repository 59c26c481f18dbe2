/*
 * Checks the room's top layer through five tests that share one pattern: open a room with a fake
 * server, admit users through the socket shadow, then act and read the results from RoomSocket's
 * recorded calls, toasts and view texts. Server pushes are simulated by calling BaseSocket's
 * callbacks directly with JSON bytes, followed by idling the main looper so the posted UI work
 * runs. The follow test swaps RxJava's computation scheduler for a TestScheduler so it can move
 * the clock by 30 seconds. The helpers at the end find views by text and join view texts for the
 * assertions.
 */
package family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.article.GiftAnimFragment;
import app.core.GiftCache;
import app.room.RoomActivity;
import app.room.StartRunner;
import app.testing.FakeServer;
import app.testing.RoomServer;
import app.testing.RoomSocket;
import app.testing.Screens;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** The room's top layer: a viewer's chat and gifts through the user card of someone in the room, and its follow prompt. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as on a device: the user card is laid out by its words.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RoomSocket.class)
public class LiveRoomFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Removes any scheduler handler a test installed, so the TestScheduler swap does not leak
        // into later tests; JUnit runs this even after a failure.
        RxJavaPlugins.reset();
        new StartRunner().endProcess();
    }

    @Test
    public void aMentionFromTheUserCardIsSentAsChat() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        // openUserCard returns the card view for user 2002, whose buttons are tapped below.
        View card = RoomServer.openUserCard(room, 2002L);

        Screens.tap(card.findViewById(R.id.tv_at));
        EditText input = room.findViewById(R.id.edit_input);
        // The at button fills the input with the name followed by a space, and the typed text is
        // appended after it.
        assertEquals("@Bob ", input.getText().toString());
        input.append("hello");
        Screens.tap(room.findViewById(R.id.iv_send));

        assertEquals("chat 0 0 @Bob hello 5005 0", RoomSocket.last("chat"));
        // The input is cleared after a send.
        assertEquals("", input.getText().toString());

        // The barrage tab sends the line as a barrage over the room.
        Screens.tap(room.findViewById(R.id.tv_room_barrage));
        input.setText("look up");
        Screens.tap(room.findViewById(R.id.iv_send));
        assertEquals("shotBarrage 5005 look up", RoomSocket.last("shotBarrage"));

        // Blank text is refused.
        input.setText("   ");
        Screens.tap(room.findViewById(R.id.iv_send));
        // Exactly one chat call overall: the barrage is recorded as shotBarrage, and the blank
        // line sent nothing.
        assertEquals(1, RoomSocket.calls().stream().filter(call -> call.startsWith("chat ")).count());
        assertEquals(room.getString(R.string.n9), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGiftFromTheUserCardIsSentAndShown() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        // Waits until gift 8 is in the catalogue before the panel is opened.
        FakeServer.await(() -> GiftCache.getInstance().findGiftById(8) != null);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        View card = RoomServer.openUserCard(room, 2002L);

        Screens.tap(card.findViewById(R.id.tv_send_gift));
        View panel = room.findViewById(R.id.gift_viewpager);
        assertTrue(panel.isShown());
        // The first gift comes selected; the viewer picks the second.
        Screens.tap(itemOf(find(panel, "Kiss")));
        Screens.tap(room.findViewById(R.id.bt_send_gift));
        // Recipient 2002 and gift 8, the one picked above.
        assertEquals("sendGift 2002 8 1 0 5005 0", RoomSocket.last("sendGift"));

        // The server takes the coins: the panel shows the new balance.
        BaseSocket.getInstance().onCashChanged(480L, 0);
        idle();
        TextView balance = room.findViewById(R.id.bill_count);
        assertEquals("480", balance.getText().toString());

        // The server tells the room of the gift.
        byte[] notice = new JSONObject()
                .put("fromUser", new JSONObject().put("idx", RoomServer.VIEWER).put("name", "Viewer"))
                .put("toUser", new JSONObject().put("idx", 2002L).put("name", "Bob"))
                .put("gift", new JSONObject().put("id", 8).put("num", 1))
                .put("staridx", RoomServer.ANCHOR).toString().getBytes(StandardCharsets.UTF_8);
        // The callback takes the byte array and its length, the same way giftNotice calls it.
        BaseSocket.getInstance().onNotifyUserRecvGift(notice, notice.length);
        idle();
        View banner = room.findViewById(R.id.rl_gift_container);
        // A banner names the giver and the receiver.
        FakeServer.await(() -> texts(banner).contains("Viewer\nBob"));
    }

    @Test
    public void giftsForAnotherAnchorOrNotInTheCatalogueAreNotShown() throws Exception {
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        FakeServer.await(() -> GiftCache.getInstance().findGiftById(8) != null);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));
        View banner = room.findViewById(R.id.rl_gift_container);

        // Three notices in order: gift 8 before another anchor, 7007; gift 99, which is not in the
        // catalogue, before this room's anchor; and gift 8 before this anchor. Only the third
        // should show.
        giftNotice(8, 7007L, "Elsewhere");
        giftNotice(99, RoomServer.ANCHOR, "Unknown");
        giftNotice(8, RoomServer.ANCHOR, "Here");

        // giftNotice idles after each push, so the earlier two notices have been handled before
        // the negative checks run.
        FakeServer.await(() -> texts(banner).contains("Here"));
        assertFalse(texts(banner).contains("Elsewhere"));
        assertFalse(texts(banner).contains("Unknown"));
    }

    @Test
    public void aBigGiftPlaysItsAnimationOverTheRoomThenTheLayerGoes() throws Exception {
        // The panel answer lists three gifts; only Car, id 9, has a giftCartoon animation URL.
        RoomServer.answerFirst("/Living/GetGiftPanel", "{\"tabList\":[{\"tabid\":1,\"tabName\":\"Hot\"}],"
                + "\"giftList\":[{\"giftId\":7,\"name\":\"Rose\",\"price\":10,\"tabid\":1},{\"giftId\":8,\"name\":\"Kiss\",\"price\":20,\"tabid\":1},"
                + "{\"giftId\":9,\"name\":\"Car\",\"price\":100,\"tabid\":1,\"giftCartoon\":\"https://cdn.example/car.svga\"}]}");
        RoomActivity room = RoomServer.open(new FakeServer[1]);
        // The catalogue outlives a test: it is loaded again from this room's server.
        GiftCache.getInstance().forceRefresh();
        FakeServer.await(() -> GiftCache.getInstance().findGiftById(9) != null);
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3), RoomServer.user(2002L, "Bob", 5));

        // The server tells the room of a big gift (type 2): its animation plays over the room.
        giftNotice(9, RoomServer.ANCHOR, "Anchor", 2);
        FakeServer.await(() -> room.findViewById(R.id.iv_svga) != null && room.findViewById(R.id.iv_svga).isShown());

        // It plays once; then the layer leaves the room (its view was torn down after the binding went).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(Screens.find(room.getSupportFragmentManager(), GiftAnimFragment.class));
    }

    @Test
    public void theFollowPromptAfterHalfAMinuteFollowsTheAnchor() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler returns this TestScheduler, so its timers
        // fire only when the test advances it; it is set before the room opens.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FakeServer[] server = new FakeServer[1];
        RoomActivity room = RoomServer.open(server);
        server[0].answer("/Fans/FollowUser", "{\"followNum\":1}");
        RoomServer.admit(RoomServer.user(RoomServer.VIEWER, "Viewer", 3));
        // No prompt yet, before any time has passed.
        assertNull(room.findViewById(R.id.icon_image));

        // Thirty seconds on the test clock, then an idle to run the UI work the timer posted.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        View follow = room.findViewById(R.id.icon_image);
        // The prompt is the follow icon's parent view.
        View prompt = (View) follow.getParent();
        assertTrue(prompt.isShown());
        assertTrue(texts(prompt).contains("Anchor"));

        Screens.tap(follow);
        // Tapping follow hides the prompt at once, before the server has answered.
        assertFalse(prompt.isShown());
        FakeServer.await(() -> room.getString(R.string.kn).equals(ShadowToast.getTextOfLatestToast()));
        String body = server[0].lastBody("/Fans/FollowUser");
        // The form body must name user 5005 with type 1.
        assertTrue(body, body.contains("userIdx=5005") && body.contains("type=1"));
    }

    /** The server tells the room that Bob gave gift {@code giftId} to {@code toName} before anchor {@code star}. */
    private static void giftNotice(int giftId, long star, String toName) throws Exception {
        // Type 0 marks an ordinary gift.
        giftNotice(giftId, star, toName, 0);
    }

    /** As above, for a gift of type {@code type} (2: a big gift, which plays an animation). */
    private static void giftNotice(int giftId, long star, String toName, int type) throws Exception {
        // Bob is always the sender; toUser and staridx both take star, so the receiver is the
        // anchor named toName.
        byte[] notice = new JSONObject()
                .put("fromUser", new JSONObject().put("idx", 2002L).put("name", "Bob"))
                .put("toUser", new JSONObject().put("idx", star).put("name", toName))
                .put("gift", new JSONObject().put("id", giftId).put("num", 1))
                .put("type", type).put("staridx", star).toString().getBytes(StandardCharsets.UTF_8);
        BaseSocket.getInstance().onNotifyUserRecvGift(notice, notice.length);
        // Idles so the notice's handling on the main looper is done before returning.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks the view itself before its children; returns the first
     * TextView whose text contains text, or null.
     */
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
        // Climbs parents until it reaches the direct child of a RecyclerView; the view must lie
        // inside a RecyclerView row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Joins every TextView's text in depth-first order, each followed by a newline; views without
     * text add nothing.
     */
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
