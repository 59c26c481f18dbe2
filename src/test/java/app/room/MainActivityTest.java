package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.testing.LoggedIn;
import app.testing.Screens;
import jx.lv.gt.R;

/**
 * The live button for a user with neither an MV room nor voice rights: straight to a video live.
 * Without camera and microphone the broadcast screen asks for them and offers the app settings;
 * coming back without them closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void liveButtonAsksForCameraAndMicrophone() throws Exception {
        Activity start = LoggedIn.start();
        LoggedIn.server.answer("/BagInfo/GetBagList", "{\"list\":[]}");
        MainActivity main = LoggedIn.home(start);
        Screens.tap(main.findViewById(R.id.iv_live));
        Intent live = shadowOf(main).getNextStartedActivity();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("app.ui2.LiveTypeSheetFragment"));
        assertEquals(RoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(0, live.getIntExtra("live_type", -1));

        // Refused: the settings are offered; coming back without the rights closes the screen.
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, live).setup().get();
        String[] rights = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        room.onRequestPermissionsResult(103, rights, denied);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(room.getString(R.string.pc), ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        Screens.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(room).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
        assertTrue(ShadowToast.showedToast(room.getString(R.string.zy)));
    }
}
