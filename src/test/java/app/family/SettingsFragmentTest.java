package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
        Activity start = MeTab.start();
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        me.requireView().findViewById(R.id.iv_setting).performClick();
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertEquals(NavigationHostActivity.class.getName(), next.getComponent().getClassName());
        NavigationHostActivity settings = Robolectric.buildActivity(NavigationHostActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void logoutClearsTheUserAndOpensTheLoginScreen() throws Exception {
        NavigationHostActivity settings = openSettings();
        settings.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = Screens.find(settings.getSupportFragmentManager(), SettingsFragment.class);
        ConfirmDialog dialog = Screens.find(fragment.getChildFragmentManager(), ConfirmDialog.class);
        dialog.requireDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-1L, UserInfoHolder.get().getIdx());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        FakeServer.await(() -> ShadowBaseSocket.requests().contains("exitLogin"));
    }

    @Test
    public void switchesAndClearCache() throws Exception {
        NavigationHostActivity settings = openSettings();
        assertTrue(PrefsHelper.readBoolean("system_voice", true));
        settings.findViewById(R.id.rl_voice).performClick();
        assertFalse(PrefsHelper.readBoolean("system_voice", true));
        settings.findViewById(R.id.rl_hide_online_status).performClick();
        assertTrue(ShadowBaseSocket.requests().contains("setHide"));
        settings.findViewById(R.id.rl_notify_live).performClick();
        assertTrue(ShadowBaseSocket.requests().contains("changeNotifyLiveStatus"));

        File cached = new File(FileUtils.getCacheFile(settings, "/"), "picture.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        settings.findViewById(R.id.clear_cache_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.f1, "2KB"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedLanguageIsKeptAndTheAppRestartsInIt() throws Exception {
        NavigationHostActivity settings = openSettings();
        settings.findViewById(R.id.cl_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView languages = settings.findViewById(R.id.language_list);
        assertEquals(4, languages.getChildCount());
        languages.getChildAt(3).performClick();
        ShadowBaseSocket.reset();
        shadowOf(settings).clickMenuItem(R.id.menu_id_save);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("en--" + settings.getString(R.string.language_english), PrefsHelper.readString("wish_language", ""));
        assertTrue(ShadowBaseSocket.requests().contains("setSystemLang"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
