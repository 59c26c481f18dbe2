/*
 * Walks the ME tab's verification job. The user is placed in a family so the entry shows, and the
 * entry's tap starts a page that is built from the started intent, filled in field by field, given
 * two photos and submitted. The test then checks the form body the fake server got and plays both
 * review outcomes in over the chat socket. Order matters, because each submit is checked against
 * what has been filled in so far.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.room.TransparentPageActivity;
import app.testing.FakeServer;
import app.testing.MeTab;
import app.testing.PhotoPicker;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;

/** Real-name and bank-card verification from the ME tab: the form, its photos, the review. */
@RunWith(RobolectricTestRunner.class)
public class IdCardAuthFragmentTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        // Ends what MeTab.start set up after each test, so the next test begins from a fresh
        // start.
        MeTab.endProcess();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps a side of the ID card and picks {@code name} in the photo picker. */
    private static void pick(Activity page, int side, String name) throws Exception {
        Screens.tap(page.findViewById(side));
        PhotoPicker.pick(page, name);
    }

    @Test
    public void formIsSentAndTheReviewShows() throws Exception {
        Activity start = MeTab.start();
        FakeServer server = MeTab.server.answer("/Passport/IdCardAuth", "ok");
        // The verification entry shows to a family's member (the login names the user's family).
        SocketServer.ownFamily(1001L);
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_info_type_in));
        // The profile only records the intent it started; here that intent is taken and built into
        // a running activity so the form can be used.
        Activity page = Robolectric.buildActivity(TransparentPageActivity.class,
                shadowOf(me.requireActivity()).getNextStartedActivity()).setup().get();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        type(page, R.id.field_five, "Ann Lee");
        type(page, R.id.field_four, "X1234567");
        // Without the ID card's photos the form is refused.
        Screens.tap(page.findViewById(R.id.bt_submit));
        // Name and ID number alone are not enough: submitting without the photos only shows toast
        // a0o.
        assertEquals(page.getString(R.string.a0o), ShadowToast.getTextOfLatestToast());
        pick(page, R.id.iv_id_front, "front.jpg");
        pick(page, R.id.iv_id_backgroup, "back.jpg");
        type(page, R.id.field_two, "First Bank");
        type(page, R.id.field_one, "6222000011112222");
        type(page, R.id.field_three, "Ann Lee");
        Screens.tap(page.findViewById(R.id.bt_submit));
        // Toast a0p marks a successful submit; the server was primed earlier to answer ok for this
        // path.
        Screens.await(() -> ShadowToast.showedToast(page.getString(R.string.a0p)));
        String body = server.lastBody("/Passport/IdCardAuth");
        // Each typed value, the user idx 1001, and a file part's filename= must all appear in the
        // sent body, which shows the photos went up with the fields.
        for (String value : new String[]{"1001", "Ann Lee", "X1234567", "First Bank", "6222000011112222", "filename="}) {
            assertTrue(value, body.contains(value));
        }

        // The review's answer comes through the chat server: refused, then passed.
        BaseSocket.getInstance().onDefaultMessage(1019, SocketServer.record(4).putInt(0, 0).array(), 4);
        Screens.await(() -> ShadowToast.showedToast(page.getString(R.string.x1)));
        // Message 1019 carries a 4-byte record whose first int was 0 for the refusal toast x1 and
        // is 1 here for the passing toast x2; each toast is awaited before the next message is
        // sent.
        BaseSocket.getInstance().onDefaultMessage(1019, SocketServer.record(4).putInt(0, 1).array(), 4);
        Screens.await(() -> ShadowToast.showedToast(page.getString(R.string.x2)));
    }
}
