package app.share;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;

/**
 * Shares a link through Android's share sheet. The sheet is started for a result, so the sharing
 * activity hears back in onActivityResult, where it hands the result to its callback manager.
 */
public final class ShareUtils {

    public static final int REQUEST_SHARE = 0x5a1e;

    private ShareUtils() {
    }

    public static CallbackManager createCallbackManager(Activity activity) {
        return CallbackManager.Factory.create();
    }

    /**
     * Type 1 shares the title and the link (the photo stays with the page); type 2 adds the
     * description between them.
     */
    public static void share(Activity activity, String title, String url, String extra, int type) {
        String text = type == 2 && extra != null ? title + "\n" + extra + "\n" + url : title + "\n" + url;
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivityForResult(Intent.createChooser(send, title), REQUEST_SHARE);
    }
}
