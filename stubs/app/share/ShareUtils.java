// Stand-in for the share SDK, which cannot be had here: a share is reported done at once, as the SDK
// reports a finished share (a ShareResult of "success" over "fb"), and the sharing activity closes.
package app.share;

import android.app.Activity;

import com.facebook.CallbackManager;

import org.greenrobot.eventbus.EventBus;

import app.event.ShareResult;

public final class ShareUtils {

    private ShareUtils() {
    }

    public static CallbackManager createCallbackManager(Activity activity) {
        return CallbackManager.Factory.create();
    }

    public static void share(Activity activity, String title, String url, String extra, int type) {
        ShareResult done = new ShareResult();
        done.setResult("success");
        done.setType("fb");
        EventBus.getDefault().post(done);
        activity.finish();
    }
}
