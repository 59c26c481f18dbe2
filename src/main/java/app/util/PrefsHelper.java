/*
 * Static reads and writes on the app's default SharedPreferences. The preferences object is
 * created on first use from LiveApplication, and one Editor is shared by every write. Each write
 * commits synchronously, so the calling thread waits for the disk write.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.base.LiveApplication;

public class PrefsHelper {
    /**
     * Set on first use in getPrefs with double-checked locking.
     */
    private static SharedPreferences prefs;
    /**
     * Created once and reused. Every write commits right after its put, so no pending change is
     * left in the editor between calls.
     */
    private static SharedPreferences.Editor editor;

    private PrefsHelper() {

    }

    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = getPrefs().edit();
        }
        return editor;
    }

    public static float readFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            synchronized (PrefsHelper.class) {
                if (prefs == null) {
                    // Uses the application instance, so the preferences hold no activity.
                    prefs = PreferenceManager.getDefaultSharedPreferences(LiveApplication.getInstance());
                }
            }
        }
        return prefs;
    }

    public static int readInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static long readLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static String readString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void writeFloat(String key, float value) {
        // commit writes to disk before it returns and reports success as a boolean, which is
        // ignored here.
        getEditor().putFloat(key, value).commit();
    }

    public static void writeInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    public static void writeLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

    public static void writeString(String key, String value) {
        getEditor().putString(key, value).commit();
    }

    public static void writeBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }
}
