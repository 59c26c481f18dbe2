/*
 * Logs in Ann as owner of family 1001, stubs the HTTP family data and opens her family page. One
 * test edits the notice and posts a moment. The other changes the head image and opens the
 * anchors. Requests are read back from the fake server to check their bodies, and MeTab.endProcess
 * runs after each test.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.article.ProfileFragment;
import app.room.FamilyActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.MeTab;
import app.testing.PhotoPicker;
import app.testing.Screens;
import app.testing.SocketServer;
import app.ui2.AddDynamicDialog;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** The family page of its owner, from the ME tab: notice, moments, head image, anchors. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    /**
     * Runs after each test, pass or fail, and may throw a reflective exception.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        MeTab.endProcess();
    }

    /** Logs in Ann, owner of family 1001 (her room), and taps "my family" on the ME tab. */
    private static FamilyActivity openMyFamily(Activity start) {
        // The room info gives 12 members, 3 of them online, the family name and notice, and two
        // listed members. Moments are answered empty.
        MeTab.server
                .answer("/Room/GetMyRoomInfo", "{\"allcount\":12,\"onlinecount\":3,"
                        + "\"familyInfo\":{\"roomid\":1001,\"familyName\":\"Night Owls\",\"notice\":\"Meet at nine\"},"
                        + "\"familyUserList\":[{\"useridx\":5,\"myname\":\"Bea\"},{\"useridx\":6,\"myname\":\"Cid\"}]}")
                .answer("/GetNewMoments", "{\"list\":[]}");
        // Marks family 1001 as owned on the socket side before the ME tab opens.
        SocketServer.ownFamily(1001L);
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_my_family));
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, next).setup().get();
        // The family name appears once the room info reply has been applied.
        Screens.await(() -> "Night Owls".equals(((TextView) family.findViewById(R.id.tv_family_name)).getText().toString()));
        return family;
    }

    @Test
    public void ownerEditsTheNoticeAndPostsAMoment() throws Exception {
        Activity start = MeTab.start();
        FakeServer server = MeTab.server
                .answer("/Living/UploadFamilyNotice", "ok")
                .answer("/AddMoments", "ok");
        FamilyActivity family = openMyFamily(start);
        // The room info is requested with the logged-in user's id in the query.
        assertTrue(server.requests("/Room/GetMyRoomInfo").get(0).url().toString().contains("useridx=1001"));
        assertEquals(family.getString(R.string.my_family), family.getTitle().toString());
        // The label is onlinecount over allcount: 3/12.
        assertEquals("3/12 >", ((TextView) family.findViewById(R.id.tv_member_count)).getText().toString());
        RecyclerView members = family.findViewById(R.id.rv_member);
        Screens.await(() -> members.getChildCount() == 2);

        Screens.tap(family.findViewById(R.id.tv_notice));
        // Tapping the notice swaps in the edit fragment, which is prefilled from the room info.
        HomeTab.await(family, EditFamilyNoticeFragment.class);
        EditText notice = family.findViewById(R.id.input_field);
        assertEquals("Meet at nine", notice.getText().toString());
        notice.setText("Meet at ten");
        Screens.tap(family.findViewById(R.id.menu_id_save));
        // Saving returns to FamilyFragment, whose notice view is then looked up again.
        TextView shown = HomeTab.await(family, FamilyFragment.class).requireView().findViewById(R.id.tv_notice);
        Screens.await(() -> shown.isShown() && shown.getText().toString().equals(family.getString(R.string.family_notice_format, "Meet at ten")));
        String sent = server.lastBody("/Living/UploadFamilyNotice");
        // The notice is sent as JSON that starts with the room id and the new text.
        assertTrue(sent, sent.startsWith("{\"roomid\":1001,\"content\":\"Meet at ten\""));

        // The add button is found from the root view, not from the fragment's view.
        Screens.tap(shown.getRootView().findViewById(R.id.iv_add_dynamic));
        AddDynamicDialog post = HomeTab.await(family, AddDynamicDialog.class);
        ((EditText) post.requireView().findViewById(R.id.et_content)).setText("Welcome, Bea and Cid");
        Screens.tap(post.requireView().findViewById(R.id.tv_publish));
        // Publishing is asynchronous, so the test polls until the request has reached the server.
        FakeServer.await(() -> !server.requests("/AddMoments").isEmpty());
        String body = server.lastBody("/AddMoments");
        // The moment goes as a multipart body. The pattern requires a part named familyId whose
        // value, after the blank line, is 1001.
        assertTrue(body, body.matches("(?s).*name=\"familyId\".*?\r\n\r\n1001\r\n.*"));
    }

    @Test
    public void ownerChangesTheHeadImageAndOpensTheAnchors() throws Exception {
        Activity start = MeTab.start();
        FakeServer server = MeTab.server.answer("/Living/UploadFamilyHead", "ok");
        FamilyActivity family = openMyFamily(start);
        // Both permissions are granted up front so choosing a new photo is not stopped by a
        // permission request.
        shadowOf(family.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.tap(family.findViewById(R.id.iv_head));
        // The second choice: a new photo.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Hands owls.jpg back to the family page as the picked photo.
        PhotoPicker.pick(family, "owls.jpg");
        Screens.await(() -> ShadowToast.showedToast(family.getString(R.string.upload_success)));
        String body = server.lastBody("/Living/UploadFamilyHead");
        // The upload carries the file name and a multipart part named roomid with the value 1001.
        assertTrue(body, body.contains("owls.jpg") && body.matches("(?s).*name=\"roomid\".*?\r\n\r\n1001\r\n.*"));

        // The member count opens the anchors page, the same FamilyFragment2 that the manage menu
        // reaches.
        Screens.tap(family.findViewById(R.id.tv_member_count));
        HomeTab.await(family, FamilyFragment2.class);
        assertEquals(family.getString(R.string.bp), family.getTitle().toString());
        // The anchors page asks the socket for the family's anchors.
        assertTrue(ShadowBaseSocket.requests().contains("getFamilyAnchors"));
    }
}
