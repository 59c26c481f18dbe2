/*
 * Four tests each open the profile editor through openEditor and then edit one part of the
 * profile. The path runs from the ME tab to the user's own page to NavigationActivity2, with HTTP
 * answers registered on MeTab.server first. The album photo is uploaded and then made the avatar.
 * The nickname is refused or accepted through BaseSocket feedback calls. The bound phone and the
 * gender changes left are fed to the editor as numbered socket records through SocketServer.
 * Results are read from UserInfoHolder, the screen, the latest toast, the recorded socket
 * requests, and the request bodies the fake server saw.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.article.ProfileFragment;
import app.live.model.UserInfoHolder;
import app.media.MediaItem;
import app.picker.PhotoPickerActivity;
import app.room.NavigationActivity2;
import app.room.UserDetailActivity;
import app.testing.Screens;
import app.testing.FakeServer;
import app.testing.MeTab;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.BaseSocket;
import jx.soc.ShadowBaseSocket;

/**
 * Editing one's profile from the ME tab: a new nickname and signature go to the chat server and
 * its answers are shown; a photo picked for the album is uploaded and made the avatar; the bound
 * phone is shown; the gender is changed while changes are left.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @After
    public void endProcess() throws Exception {
        MeTab.endProcess();
    }

    /** The profile editor, from the ME tab through the user's own page, with the server's album. */
    private static NavigationActivity2 openEditor(String album) throws Exception {
        // Every answer the user's page and the editor ask for is registered before the ME tab
        // opens. Only the album answer varies between tests.
        Activity start = MeTab.start();
        MeTab.server.answer("/UserInfo/GetAlbumList", album).answer("/Room/GetOnlineUserInfo", "{}")
                .answer("/Rank/UserRankData", "{}").answer("/GetNewMoments", "{\"list\":[]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.iv_edit));
        Intent page = shadowOf(me.requireActivity()).getNextStartedActivity();
        // The user's page has to be opened for the same id the ME tab was opened with.
        assertEquals(1001L, page.getLongExtra("userId", 0));
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(user.findViewById(R.id.iv_edit));
        Intent edit = shadowOf(user).getNextStartedActivity();
        assertEquals(NavigationActivity2.class.getName(), edit.getComponent().getClassName());
        NavigationActivity2 profile = Robolectric.buildActivity(NavigationActivity2.class, edit).setup().get();
        // Idling lets the editor's posted loading finish before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    @Test
    public void pickedPhotoIsUploadedAndMadeTheAvatar() throws Exception {
        NavigationActivity2 profile = openEditor("[{\"albumid\":5,\"imgURL\":\"a.jpg\"}]");
        MeTab.server.answer("/UserInfo/uploadAlbum", "{\"albumid\":6,\"imgURL\":\"b.jpg\"}")
                .answer("/UserInfo/AlbumOperate", "ok");
        shadowOf(profile.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView album = profile.findViewById(R.id.recycler_view);
        // The one-entry album gives two children, the photo plus the cell at index 1 that opens
        // the picker. A successful upload brings the count to 3.
        FakeServer.await(() -> album.getChildCount() == 2);

        Screens.tap(album.getChildAt(1));
        // The picker is started for a result. The test answers it with receiveResult instead of
        // running the picker.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(profile.getCacheDir(), "new.jpg");
        Files.write(photo.toPath(), new byte[64]);
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(photo.getPath()));
        // The result carries the picked file under selectPhotoList, and the upload body is then
        // expected to name that file.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectPhotoList", picked));
        FakeServer.await(() -> album.getChildCount() == 3);
        assertTrue(MeTab.server.lastBody("/UserInfo/uploadAlbum").contains("new.jpg"));
        assertEquals(profile.getString(R.string.a35), ShadowToast.getTextOfLatestToast());

        Screens.tap(album.getChildAt(0));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second menu entry. Clicking it sends AlbumOperate with opertype 2 for
        // album 5, after which the avatar becomes that photo's a.jpg.
        menu.getListView().performItemClick(null, 1, 1);
        FakeServer.await(() -> "a.jpg".equals(UserInfoHolder.get().getPhoto()));
        assertTrue(MeTab.server.lastBody("/UserInfo/AlbumOperate").contains("\"opertype\":2"));
        assertTrue(MeTab.server.lastBody("/UserInfo/AlbumOperate").contains("\"albumid\":5"));
        assertTrue(ShadowBaseSocket.requests().contains("updateHeadPhoto"));
    }

    @Test
    public void newNicknameAndSignatureAreSentAndShown() throws Exception {
        NavigationActivity2 profile = openEditor("[]");
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());

        Screens.tap(profile.findViewById(R.id.nickname_layout));
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = profile.findViewById(R.id.number_view);
        assertEquals("Ann", input.getText().toString());
        // A blank name, or one with a direction override mark, is refused before anything is sent.
        input.setText("   ");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        assertEquals(profile.getString(R.string.name_cannot_null), ShadowToast.getTextOfLatestToast());
        input.setText("An\u202en");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        assertEquals(profile.getString(R.string.renamecontainleftwronghint), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowBaseSocket.requests().contains("modifyNickName"));

        // A name with padding but with text in it passes both checks, and the save sends
        // modifyNickName.
        input.setText("  Annie ");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("modifyNickName"));

        // The server first refuses (the name stays), then accepts.
        BaseSocket.getInstance().onFeedback4ModifyNickName(false, "Annie".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(profile.getString(R.string.eg), ShadowToast.getTextOfLatestToast());
        // After the refusal both the eg toast and the unchanged shown name are checked. Only the
        // accepting call that follows updates UserInfoHolder and the view.
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        BaseSocket.getInstance().onFeedback4ModifyNickName(true, "Annie".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Annie", UserInfoHolder.get().getNickname());
        assertEquals("Annie", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(profile.getString(R.string.ei), ShadowToast.getTextOfLatestToast());

        // The signature, the same way, tapped as a person would: taps within 600 ms of the last
        // one are dropped (RapidClickChecker).
        Thread.sleep(700);
        Screens.tap(profile.findViewById(R.id.sign_layout));
        // The signature editor is polled for, because its input field exists only once that screen
        // has been shown.
        FakeServer.await(() -> profile.findViewById(R.id.input_field) != null);
        ((EditText) profile.findViewById(R.id.input_field)).setText("Night owl");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("modifySignature"));
        // Feedback with success and the new text updates both the stored signature and the shown
        // one.
        BaseSocket.getInstance().onFeedback4ModifySignature(true, "Night owl".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night owl", UserInfoHolder.get().getSign());
        assertEquals("Night owl", ((TextView) profile.findViewById(R.id.tv_sign)).getText().toString());
    }

    @Test
    public void boundPhoneIsShown() throws Exception {
        NavigationActivity2 profile = openEditor("[]");
        // The login's bound-phone record (1049): bound, its number.
        SocketServer.answer(1049, SocketServer.putString(SocketServer.record(16).putInt(0, 1), 4, 12, "13812345678").array());
        // The shown number keeps its first three and last four digits and masks the middle four,
        // so 13812345678 becomes 138****5678.
        assertEquals("138****5678", ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void genderIsChangedWhileChangesAreLeft() throws Exception {
        NavigationActivity2 profile = openEditor("[]");
        // The login's record of gender changes left (1048): one.
        SocketServer.answer(1048, SocketServer.record(4).putInt(0, 1).array());
        // The one change left recorded just above allows this tap to open the gender choice.
        Screens.tap(profile.findViewById(R.id.sex_layout));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(profile.findViewById(R.id.fl_man));
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        assertTrue(ShadowBaseSocket.requests().contains("changeUserGender"));
        // The server's answer (1050): user 1001 is now male; the editor shows it, and no change is left.
        SocketServer.answer(1050, SocketServer.record(12).putLong(0, 1001L).putInt(8, 1).array());
        assertEquals(profile.getString(R.string.rx), ShadowToast.getTextOfLatestToast());
        // Index 1 of the o array is the label expected for the value 1 sent in the server's
        // answer.
        assertEquals(profile.getResources().getStringArray(R.array.o)[1], ((TextView) profile.findViewById(R.id.tv_sex)).getText().toString());
        // The sleep lets the second tap on the same row get past the rapid-tap drop.
        Thread.sleep(700);
        Screens.tap(profile.findViewById(R.id.sex_layout));
        // With no changes left, the tap gives the rv toast.
        assertEquals(profile.getString(R.string.rv), ShadowToast.getTextOfLatestToast());
    }
}
