/*
 * A single test drives a room's settings screen from a logged-in main screen through four edits in
 * a fixed order: a new cover, a new name, a new notice, and the removal of an admin. The test
 * registers each HTTP answer on LoggedIn.server before the tap that needs it. Each edit is then
 * checked two ways: the request name ShadowBaseSocket records for the chat socket, and the text or
 * list the screen shows afterwards. The name and the notice are both edited in
 * EditRoomTextFragment, which its title row opens and the save menu item submits.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import app.room.RoomSettingsActivity;
import app.testing.HomeTab;
import app.testing.LoggedIn;
import app.testing.PhotoPicker;
import app.testing.Screens;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** A room's settings, as the room's tool panel opens them: its cover, name and notice changed, an admin removed. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsFragmentTest {

    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void ownerRenamesTheRoomAndChangesItsNotice() throws Exception {
        // The settings intent is built on the logged-in main screen, so the settings screen starts
        // with a user already logged in.
        MainActivity main = LoggedIn.home(LoggedIn.start());
        // The three extras seed the screen, and the edit fields are later expected to open with
        // exactly the name and notice strings passed here.
        Intent settings = new Intent(main, RoomSettingsActivity.class).putExtra("roomId", 1001L)
                .putExtra("roomName", "Ann's room").putExtra("roomNotice", "Hello");
        RoomSettingsActivity room = Robolectric.buildActivity(RoomSettingsActivity.class, settings).setup().get();
        // The room name appears in the date_text view. Waiting for it means setup has finished
        // before the first tap.
        Screens.await(() -> "Ann's room".equals(((TextView) room.findViewById(R.id.date_text)).getText().toString()));

        // A new cover, picked and uploaded, is handed to the chat server.
        LoggedIn.server.answer("/Living/UploadMoreRoomHead", "\"https://img.example/cover.jpg\"");
        // Both permissions are granted before the cover is tapped, so the tap can reach the photo
        // picker with nothing in between.
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.tap(room.findViewById(R.id.iv_cover));
        PhotoPicker.pick(room, "cover.jpg");
        // This uses an await instead of an assert because the upload answer has to come back
        // before the cover request is sent.
        Screens.await(() -> ShadowBaseSocket.requests().contains("editRoomCover"));

        Screens.tap(room.findViewById(R.id.tv_name_title));
        // The same fragment class edits both the name and the notice. HomeTab.await returns
        // whichever one the last title tap opened.
        EditText name = HomeTab.await(room, EditRoomTextFragment.class).requireView().findViewById(R.id.input_field);
        assertEquals("Ann's room", name.getText().toString());
        name.setText("Night show");
        Screens.tap(room.findViewById(R.id.menu_id_save));
        // The save tap sends editRoomName at once, so a plain assert is enough here. The shown
        // name, by contrast, changes later and has to be awaited.
        assertTrue(ShadowBaseSocket.requests().contains("editRoomName"));
        Screens.await(() -> "Night show".equals(((TextView) room.findViewById(R.id.date_text)).getText().toString()));

        Screens.tap(room.findViewById(R.id.tv_notice_title));
        EditText notice = HomeTab.await(room, EditRoomTextFragment.class).requireView().findViewById(R.id.input_field);
        assertEquals("Hello", notice.getText().toString());
        notice.setText("Live at nine");
        Screens.tap(room.findViewById(R.id.menu_id_save));
        assertTrue(ShadowBaseSocket.requests().contains("setRoomNotice"));
        // The notice is shown in the phone_text view, not in a view named for it.
        Screens.await(() -> "Live at nine".equals(((TextView) room.findViewById(R.id.phone_text)).getText().toString()));

        // The room's admins: one is removed from the list.
        LoggedIn.server.answer("/Living/GetRoomAdministrator", "[{\"useridx\":7,\"nickname\":\"Bea\"}]")
                .answer("/Living/DelRoomAdministrator", "\"ok\"");
        // Both admin answers are registered before the manager row is tapped, so the list fetch
        // and the delete each find their answer.
        Screens.tap(room.findViewById(R.id.tv_manager_title));
        RecyclerView admins = HomeTab.await(room, RoomMemberFragment.class).requireView().findViewById(R.id.recycler_view);
        // The one-entry answer gives exactly one row. After the cancel tap the count drops to 0.
        Screens.await(() -> admins.getChildCount() == 1);
        Screens.tap(admins.getChildAt(0).findViewById(R.id.tv_cancel_manager));
        Screens.await(() -> admins.getChildCount() == 0);
        String removed = LoggedIn.server.lastBody("/Living/DelRoomAdministrator");
        // (?s) lets the dots match across line breaks. \W+ accepts any separator between useridx
        // and 7, such as a quote and a colon in JSON or an equals sign in a form body. \b rejects
        // a longer id, so 70 would not match.
        assertTrue(removed, removed.matches("(?s).*useridx\\W+7\\b.*"));
    }
}
