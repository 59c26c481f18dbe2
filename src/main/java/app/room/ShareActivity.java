/*
 * A short-lived activity that starts a share from intent extras. When a result comes back, it
 * passes that result to the CallbackManager built in onCreate and then finishes.
 */
package app.room;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.share.ShareUtils;

import com.facebook.CallbackManager;

public class ShareActivity extends FragmentActivity {
    private CallbackManager shareHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded first so the share callbacks run, and then this activity closes.
        shareHelper.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int type = getIntent().getIntExtra("type", 1);
        String shareUrl = getIntent().getStringExtra("share_url");
        String desc = getIntent().getStringExtra("desc");
        String title = getIntent().getStringExtra("title");
        String h5Title = getIntent().getStringExtra("h5_title");
        String photo = getIntent().getStringExtra("photo");
        // Created before the null check, so onActivityResult never finds a null field.
        shareHelper = ShareUtils.createCallbackManager(this);
        if (shareUrl == null) {
            return;
        }
        // type defaults to 1, which shares title and photo with mode 1; types 2 and 4 share
        // h5Title and desc with mode 2; any other type shares nothing.
        if (type == 1) {
            ShareUtils.share(this, title, shareUrl, photo, 1);
        } else if (type == 2 || type == 4) {
            ShareUtils.share(this, h5Title, shareUrl, desc, 2);
        }
    }
}
