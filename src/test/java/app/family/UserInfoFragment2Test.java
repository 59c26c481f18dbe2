/*
 * One test edits the user's profile, reached from the ME tab through the user's own page, and
 * checks two fields. The first is the birthday: the year wheel of the date dialog is set, the
 * dialog is confirmed, and the shown age follows the chat server's answer. The second is the
 * location: with the GPS provider enabled and a geocoder result preset, the GPS toggle sends a
 * request, and a simulated fix fills the city and reports the position. The wheel helper finds the
 * date dialog's first NumberPicker by walking its view tree.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.widget.SwitchCompat;

import app.article.ProfileFragment;
import app.room.NavigationActivity2;
import app.room.UserDetailActivity;
import app.testing.MeTab;
import app.testing.Screens;
import app.testing.SocketServer;
import geocoder.ShadowGeocoder;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** Editing one's profile from the ME tab: the birthday from the date picker, and the location by GPS. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragment2Test {

    /** The first wheel under {@code view} (the year's). */
    private static NumberPicker wheel(View view) {
        // The search is depth-first. A view is checked before its children, and children are
        // searched in index order, so the first picker found is the one returned.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The instanceof test sits in the loop condition, so a view that is neither a picker nor a
        // group ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // A tree with no NumberPicker gives null.
        return null;
    }

    @Test
    public void birthdayAndLocationAreSentAndShown() throws Exception {
        Activity start = MeTab.start();
        // Each answer the user pages load is registered before the ME tab opens. Here the album
        // list comes back empty.
        MeTab.server.answer("/UserInfo/GetAlbumList", "[]").answer("/Room/GetOnlineUserInfo", "{}")
                .answer("/Rank/UserRankData", "{}").answer("/GetNewMoments", "{\"list\":[]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.iv_edit));
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class,
                shadowOf(me.requireActivity()).getNextStartedActivity()).setup().get();
        Screens.tap(user.findViewById(R.id.iv_edit));
        NavigationActivity2 profile = Robolectric.buildActivity(NavigationActivity2.class,
                shadowOf(user).getNextStartedActivity()).setup().get();
        // Idling the main looper lets the editor's posted setup run before the age row is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // The birthday: 20 May 1996 picked on the wheels and confirmed; the server's answer shows the age.
        Screens.tap(profile.findViewById(R.id.rl_age));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = wheel(picker.getWindow().getDecorView());
        // Only the year wheel is set. The month and day are left as the dialog shows them.
        year.setValue(1996);
        Screens.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ShadowBaseSocket.requests().contains("modifyBirthday"));
        // The date in this answer is what the shown age is based on.
        SocketServer.answer(1036, "1996-5-20");
        // The expected age is the current year minus 1996, computed at run time. startsWith allows
        // for more text after the number.
        assertTrue(((TextView) profile.findViewById(R.id.tv_age)).getText().toString()
                .startsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1996)));

        // The location: allowed, the switch turns GPS on; the position found (in Leeds) is shown
        // and reported, and the server's answer sets the switch.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address leeds = new Address(Locale.UK);
        leeds.setLocality("Leeds");
        leeds.setAdminArea("England");
        leeds.setLatitude(53.8);
        leeds.setLongitude(-1.55);
        // The preset address is what the geocoder shadow returns when the fix is looked up, and
        // its locality is the city expected on screen.
        ShadowGeocoder.addressIs(leeds);
        LocationManager locations = (LocationManager) profile.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The sleep puts more than 600 ms between this tap and the last one, so the tap is not
        // dropped as a rapid repeat.
        Thread.sleep(700);
        Screens.tap(profile.findViewById(R.id.view_toggle_gps));
        assertTrue(ShadowBaseSocket.requests().contains("toggleGps"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.8);
        fix.setLongitude(-1.55);
        fix.setTime(System.currentTimeMillis());
        // The fix uses the same coordinates as the preset address and carries the current time.
        // Idling then runs its handling on the main thread.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Leeds", ((TextView) profile.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(ShadowBaseSocket.requests().contains("setUserPosition"));
        // The switch is expected to be checked only after this answer arrives.
        SocketServer.answer(1037, new byte[]{1, 0});
        assertTrue(((SwitchCompat) profile.findViewById(R.id.sc_city)).isChecked());
    }
}
