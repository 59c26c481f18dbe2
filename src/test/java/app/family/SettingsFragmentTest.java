/*
 * These tests exercise the settings screen reached from the ME tab's gear: the about pages, the
 * update check, the rate-the-app row, logout, the switches and the cache, the font size, and the
 * language. Every test starts with openSettings, which registers the obtain-switch answer, opens
 * the profile, taps the gear, and builds the started NavigationHostActivity itself. Results are
 * read from shared stores: PrefsHelper values, ShadowBaseSocket's recorded requests, the latest
 * toast, and the next started activity. MeTab.endProcess runs after each test.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.article.ProfileFragment;
import app.live.model.UserInfoHolder;
import androidx.recyclerview.widget.RecyclerView;

import app.room.FragmentContainerActivity;
import app.room.MainActivity;
import app.room.NavigationHostActivity;
import app.testing.FakeServer;
import app.testing.MeTab;
import app.testing.Screens;
import app.ui2.ConfirmDialog;
import app.ui2.UpdateDialog;
import app.util.FileUtils;
import app.util.PrefsHelper;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/** Settings, from the ME tab's gear: the switches, clearing the cache, the language, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @After
    public void endProcess() throws Exception {
        MeTab.endProcess();
    }

    /** Opens settings from the ME tab of a logged-in user. */
    private static NavigationHostActivity openSettings() throws Exception {
        // Only the rate-the-app test needs a different obtain-switch answer. Every other test uses
        // this one.
        return openSettings("0");
    }

    /** Opens settings, the server answering the obtain switch (2 is on) from the app's start. */
    private static NavigationHostActivity openSettings(String obtainSwitch) throws Exception {
        Activity start = MeTab.start();
        // The answer is registered before MeTab.open, so the profile screen can find it when it
        // asks.
        MeTab.server.answer("/About/ObtainSwitch", obtainSwitch);
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.iv_setting));
        // Robolectric records a started activity rather than launching it. The test checks the
        // intent's target and then builds the activity from that same intent.
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertEquals(NavigationHostActivity.class.getName(), next.getComponent().getClassName());
        NavigationHostActivity settings = Robolectric.buildActivity(NavigationHostActivity.class, next).setup().get();
        // Idling the main looper runs work posted during setup, so the settings views are filled
        // in before any test taps them.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void aboutOpensTheAgreementsShippedWithTheApp() throws Exception {
        NavigationHostActivity settings = openSettings();
        Screens.tap(settings.findViewById(R.id.about_layout));
        // Each of the three rows has to start a web page whose web_url points into the app's
        // bundled assets.
        for (int row : new int[]{R.id.anchor_specification_layout, R.id.privacy_protect_layout, R.id.user_agreement_layout}) {
            Screens.tap(settings.findViewById(row));
            String page = shadowOf(settings).getNextStartedActivity().getStringExtra("web_url");
            assertTrue(page, page.startsWith("file:///android_asset/"));
            // Removing the prefix leaves a path relative to the assets folder. open throws if no
            // asset exists there, which fails the test.
            settings.getAssets().open(page.substring("file:///android_asset/".length())).close();
        }
    }

    @Test
    public void checkingForUpdatesShowsTheNewVersion() throws Exception {
        NavigationHostActivity settings = openSettings();
        MeTab.server.answer("/About/getAppVersion", "{\"androidUrl\":\"https://download.example/app.apk\","
                + "\"isForceUpdate\":0,\"updateInfo\":\"Faster rooms\"}");
        Screens.tap(settings.findViewById(R.id.check_update_layout));
        // The dialog appears only after the version answer comes back, so the test polls the
        // fragment manager for it.
        Screens.await(() -> Screens.find(settings.getSupportFragmentManager(), UpdateDialog.class) != null);
        View dialog = Screens.find(settings.getSupportFragmentManager(), UpdateDialog.class).requireView();
        assertEquals("Faster rooms", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        // The update button (below what is new) leaves for the download; an optional update closes.
        Screens.tap(((ViewGroup) dialog.findViewById(R.id.tv_desc).getParent()).getChildAt(2));
        // Once the update tap has run, no UpdateDialog remains, because this update is optional.
        assertEquals(null, Screens.find(settings.getSupportFragmentManager(), UpdateDialog.class));

        // A forced update has no close icon, cannot be cancelled and stays after the update tap.
        MeTab.server.answer("/About/getAppVersion", "{\"androidUrl\":\"https://download.example/app.apk\","
                + "\"isForceUpdate\":1,\"updateInfo\":\"Must update\"}");
        Screens.tap(settings.findViewById(R.id.check_update_layout));
        Screens.await(() -> Screens.find(settings.getSupportFragmentManager(), UpdateDialog.class) != null);
        UpdateDialog forced = Screens.find(settings.getSupportFragmentManager(), UpdateDialog.class);
        // With isForceUpdate set to 1, the dialog can't be cancelled, it hides its close icon, and
        // it is still added after the update button is tapped.
        assertFalse(forced.isCancelable());
        assertEquals(View.GONE, forced.getBinding().actionIcon.getVisibility());
        Screens.tap(forced.getBinding().actionButton);
        assertTrue(forced.isAdded());
    }

    @Test
    public void rateTheAppShowsWhenTheServerTurnsTheObtainSwitchOnAndOpensTheStore() throws Exception {
        NavigationHostActivity settings = openSettings("2");
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jx.lv.gt"));
        Screens.tap(settings.findViewById(R.id.vote_layout));
        // Before any store is registered, nothing resolves the market intent, so the tap only
        // shows the market_unavailable toast.
        assertEquals(settings.getString(R.string.market_unavailable), ShadowToast.getTextOfLatestToast());
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "store.example";
        app.activityInfo.name = "store.example.Details";
        // Registering one ResolveInfo for this exact intent makes it resolvable, so the second tap
        // starts an activity with the store URI.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(store, app);
        Screens.tap(settings.findViewById(R.id.vote_layout));
        assertEquals(store.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void logoutClearsTheUserAndOpensTheLoginScreen() throws Exception {
        NavigationHostActivity settings = openSettings();
        Screens.tap(settings.findViewById(R.id.logout));
        SettingsFragment fragment = Screens.find(settings.getSupportFragmentManager(), SettingsFragment.class);
        // The confirm dialog is a child of the settings fragment, so the search runs in the
        // fragment's child manager, not in the activity's.
        ConfirmDialog dialog = Screens.find(fragment.getChildFragmentManager(), ConfirmDialog.class);
        Screens.tap(dialog.requireDialog().findViewById(R.id.tv_ok));

        // After logout the current user's id reads as -1.
        assertEquals(-1L, UserInfoHolder.get().getIdx());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        // exitLogin is polled for rather than asserted at once, while the user reset and the login
        // screen are checked right after the tap.
        FakeServer.await(() -> ShadowBaseSocket.requests().contains("exitLogin"));
    }

    @Test
    public void switchesAndClearCache() throws Exception {
        NavigationHostActivity settings = openSettings();
        // The true default makes an unset preference read as on. The first check therefore
        // confirms the switch starts on, and the tap turns it off.
        assertTrue(PrefsHelper.readBoolean("system_voice", true));
        Screens.tap(settings.findViewById(R.id.rl_voice));
        assertFalse(PrefsHelper.readBoolean("system_voice", true));
        assertTrue(PrefsHelper.readBoolean("system_vibration", true));
        Screens.tap(settings.findViewById(R.id.rl_vibration));
        assertFalse(PrefsHelper.readBoolean("system_vibration", true));
        // The effect switch's starting value is not fixed, so the test reads it first and only
        // expects the tap to flip it.
        boolean effects = PrefsHelper.readBoolean("switch_effect", true);
        Screens.tap(settings.findViewById(R.id.rl_effect));
        assertEquals(!effects, PrefsHelper.readBoolean("switch_effect", true));
        Screens.tap(settings.findViewById(R.id.rl_hide_online_status));
        // The hide-status and notify-live rows are checked only through the socket request each
        // tap sends, not through a stored preference.
        assertTrue(ShadowBaseSocket.requests().contains("setHide"));
        Screens.tap(settings.findViewById(R.id.rl_notify_live));
        assertTrue(ShadowBaseSocket.requests().contains("changeNotifyLiveStatus"));

        // The file goes under the root of the app's cache folder, as FileUtils names it. mkdirs
        // makes sure the folder exists before the write.
        File cached = new File(FileUtils.getCacheFile(settings, "/"), "picture.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Screens.tap(settings.findViewById(R.id.clear_cache_layout));
        assertFalse(cached.exists());
        // The 2048 bytes written are reported as 2KB, which the f1 string formats into the toast.
        assertEquals(settings.getString(R.string.f1, "2KB"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontSizeChosenOnTheSliderIsKeptAndSizesThePreview() throws Exception {
        NavigationHostActivity settings = openSettings();
        Screens.tap(settings.findViewById(R.id.font_size));
        View slider = settings.findViewById(R.id.font_adjust);
        RecyclerView preview = settings.findViewById(R.id.recycler_view);
        // The touch needs a laid-out, visible slider. The preview must also have its three lines
        // before any sizes are read.
        Screens.await(() -> slider.isShown() && slider.getHeight() > 0 && preview.getChildCount() == 3);
        // The largest size, at the slider's right end.
        float x = slider.getWidth() - 1, y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Screens.await(() -> true);
        // The largest size is stored as 24. The -1 default would expose a missing preference.
        assertEquals(24f, PrefsHelper.readFloat("adjust_font_size", -1f), 0f);
        TextView line = preview.getChildAt(0).findViewById(R.id.tv_content);
        // Text size is in pixels, so 24 sp is expected as 24 times scaledDensity. For example, a
        // scaledDensity of 2 gives 48 px.
        assertEquals(24f * settings.getResources().getDisplayMetrics().scaledDensity, line.getTextSize(), 0.01f);
    }

    @Test
    public void pickedLanguageIsKeptAndTheAppRestartsInIt() throws Exception {
        NavigationHostActivity settings = openSettings();
        Screens.tap(settings.findViewById(R.id.cl_language));
        RecyclerView languages = settings.findViewById(R.id.language_list);
        // The language list shows four rows, and index 3 is the English one.
        assertEquals(4, languages.getChildCount());
        Screens.tap(languages.getChildAt(3));
        // Requests recorded earlier are cleared, so setSystemLang must come from the save itself.
        ShadowBaseSocket.reset();
        shadowOf(settings).clickMenuItem(R.id.menu_id_save);
        shadowOf(Looper.getMainLooper()).idle();

        // The saved language is stored as a code, two dashes, and its label: here "en--" followed
        // by the English label string.
        assertEquals("en--" + settings.getString(R.string.language_english), PrefsHelper.readString("wish_language", ""));
        assertTrue(ShadowBaseSocket.requests().contains("setSystemLang"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only the two flags, so other flags on the intent don't matter. Both flags
        // must be set to restart into a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
