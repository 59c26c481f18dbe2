/*
 * Opens the join-by-code screen from the ME tab's live page and types a code, then plays the
 * socket fake's replies. First come a failed and a successful lookup (2524), then a refused and a
 * successful join (2525). Each assertion follows SocketServer.answer with no wait, so each reply
 * is handled before answer returns.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.live.model.UserInfoHolder;
import app.room.NavigationActivity;
import app.room.UserProfileActivity;
import app.testing.MeTab;
import app.testing.MyPages;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * Joining a family by its invitation code, from the ME tab's live page; the chat server answers
 * the lookup (2524) and the join (2525).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCodeFragmentTest {

    @Test
    public void joinAFamilyByItsCode() throws Exception {
        UserProfileActivity page = MyPages.live(MeTab.start());
        Screens.tap(page.findViewById(R.id.tv_go_join));
        Intent join = shadowOf(page).getNextStartedActivity();
        NavigationActivity code = Robolectric.buildActivity(NavigationActivity.class, join).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView next = code.findViewById(R.id.tv_next);
        // With the code field still empty, Next is disabled.
        assertFalse(next.isEnabled());
        ((EditText) code.findViewById(R.id.et_input)).setText("ABC123");
        Screens.tap(next);
        // Tapping Next with a code typed sends the lookup over the socket.
        assertTrue(ShadowBaseSocket.requests().contains("getFamilyByCode"));

        // No family for the code: the form stays.
        SocketServer.answer(2524, "{\"ret\":-1}");
        // A lookup with ret -1 shows this fixed toast text.
        assertEquals("查找家族失败", ShadowToast.getTextOfLatestToast());
        // The join control is absent until a lookup succeeds.
        assertEquals(null, code.findViewById(R.id.tv_join));

        // A successful lookup fills in the family name and the owner's nickname.
        SocketServer.answer(2524, "{\"ret\":1,\"familyname\":\"Night Owls\",\"nickname\":\"Bea\",\"photo\":\"\",\"roomid\":77}");
        assertEquals("Night Owls", ((TextView) code.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Bea", ((TextView) code.findViewById(R.id.action_text)).getText().toString());
        Screens.tap(code.findViewById(R.id.tv_join));
        assertTrue(ShadowBaseSocket.requests().contains("joinFamilyWithCode"));

        // A refused join says why and keeps the screen.
        SocketServer.answer(2525, "{\"ret\":-4}");
        // ret -4 maps to this fixed toast text.
        assertEquals("您输入的邀请码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());

        SocketServer.answer(2525, "{\"ret\":1,\"roomid\":77,\"serverid\":3}");
        // A successful join stores its roomid, 77, as the user's family id.
        assertEquals(77L, UserInfoHolder.get().getFamilyId());
        assertTrue(code.isFinishing());
    }
}
