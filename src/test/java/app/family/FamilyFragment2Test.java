/*
 * Opens the anchors page from the family page's manage menu and feeds the 2526 anchor list over
 * the socket. It then requests an invite code and feeds it as 2527. Copying the code must put it
 * on the clipboard and hide the code box.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.FamilyActivity;
import app.testing.HomeTab;
import app.testing.MeTab;
import app.testing.MyPages;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * My family's anchors and its invite code, from the family page's menu; the chat server answers
 * with the anchors (2526) and the code (2527).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragment2Test {

    @Test
    public void anchorsAndInviteCode() throws Exception {
        FamilyActivity family = MyPages.family(MeTab.start());
        Screens.tap(family.findViewById(R.id.menu_id_manage));
        // Tapping the menu opens FragmentFragment2 inside the same activity; it sends
        // getFamilyAnchors.
        FamilyFragment2 anchors = HomeTab.await(family, FamilyFragment2.class);
        assertTrue(ShadowBaseSocket.requests().contains("getFamilyAnchors"));

        // Cid has no isOnline field yet is still listed, giving two rows.
        SocketServer.answer(2526, "[{\"idx\":5,\"nickname\":\"Bea\",\"isOnline\":1},{\"idx\":6,\"nickname\":\"Cid\"}]");
        ViewGroup list = anchors.requireView().findViewById(R.id.rv_anchor_list);
        Screens.await(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list).contains("Cid"));

        Screens.tap(anchors.requireView().findViewById(R.id.tv_generate_code));
        assertTrue(ShadowBaseSocket.requests().contains("getFamilyInviteCode"));
        // The 2527 payload is the bare code, shown unchanged.
        SocketServer.answer(2527, "K7Q2PX");
        assertEquals("K7Q2PX", ((TextView) anchors.requireView().findViewById(R.id.tv_invite_code)).getText().toString());
        Screens.tap(anchors.requireView().findViewById(R.id.tv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) family.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy places the code as the first item of the primary clip.
        assertEquals("K7Q2PX", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After copying, the code box is hidden.
        assertEquals(View.GONE, anchors.requireView().findViewById(R.id.rl_code_container).getVisibility());
    }
}
