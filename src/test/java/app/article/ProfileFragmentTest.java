/*
 * Three tests of the ME tab, each started through MeTab and ended with MeTab.endProcess. The first
 * gives the fake server a user detail and expects the request to carry userIdx=1001 and the fans
 * and friends counts to reach statusB and statusC. The second gives two customer service contacts
 * and expects the confirm dialog to name the second one, then its OK button to copy that contact
 * to the clipboard. The third enables the inviteOpneinstall feature on the socket server and
 * expects the invite entry to start WebActivity on the invite page.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.FeatureFlags;
import app.room.MainActivity;
import app.room.WebActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.MeTab;
import app.testing.Screens;
import app.testing.SocketServer;
import app.ui2.ConfirmDialog;
import jx.lv.gt.R;

/** The ME tab: the logged-in user's name and the server's counts; customer service; inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void meTabShowsTheUserAndTheServersCounts() throws Exception {
        Activity start = MeTab.start();
        FakeServer server = MeTab.server.answer("/UserInfo/GetUserDetail",
                "{\"baseInfo\":{\"useridx\":1001,\"level\":3},\"otherInfo\":{\"fansnum\":12,\"friendnum\":5}}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");

        // The detail request is sent after the tab opens, so the test waits for it before reading
        // its body.
        FakeServer.await(() -> !server.requests("/UserInfo/GetUserDetail").isEmpty());
        assertTrue(server.lastBody("/UserInfo/GetUserDetail").contains("userIdx=1001"));
        TextView name = me.requireView().findViewById(R.id.tv_user_name);
        assertEquals("Ann", name.getText().toString());
        // The counts arrive after the request, so the test polls until statusB reads 12 (fansnum);
        // statusC is then expected to hold 5 (friendnum) from the same answer.
        FakeServer.await(() -> "12".equals(me.getBinding().statusB.getText().toString()));
        assertEquals("5", me.getBinding().statusC.getText().toString());
    }

    @Test
    public void customerServiceGivesItsContact() throws Exception {
        Activity start = MeTab.start();
        MeTab.server.answer("/about/CustomContacts", "[{\"id\":1,\"weiXin\":\"sales\"},{\"id\":2,\"weiXin\":\"helpdesk\"}]");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");

        Screens.tap(me.requireView().findViewById(R.id.tv_service));
        Screens.await(() -> Screens.find(me.getChildFragmentManager(), ConfirmDialog.class) != null);
        ConfirmDialog contact = Screens.find(me.getChildFragmentManager(), ConfirmDialog.class);
        // Of the two contacts, the dialog must show helpdesk, the one with id 2, formatted into
        // R.string.x4.
        assertEquals(me.getString(R.string.x4, "helpdesk"),
                ((TextView) contact.requireView().findViewById(R.id.status_text)).getText().toString());
        Screens.tap(contact.requireView().findViewById(R.id.tv_ok));
        ClipboardManager clipboard = (ClipboardManager) me.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The OK button must have put exactly this text into the first item of the clipboard's
        // primary clip.
        assertEquals("helpdesk", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteOpensTheReferralPage() throws Exception {
        Activity start = MeTab.start();
        // Set before HomeTab.open, so the feature list is in place when the login asks for it.
        SocketServer.features = "[\"inviteOpneinstall\"]";
        MainActivity main = HomeTab.open(start);
        // The login asks for the features; the ME tab shows the entry when drawn after the answer.
        FakeServer.await(() -> FeatureFlags.instance.hasInviteOpenInstall());
        Screens.tap(main.findViewById(R.id.cl_me));

        Intent page = LoggedIn.tap(main, R.id.fl_invite_new_user);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Only the path is compared, so the host and any query in web_url may vary.
        assertEquals("/h5/Active/InviteOpenInstall", Uri.parse(page.getStringExtra("web_url")).getPath());
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        MeTab.endProcess();
    }
}
