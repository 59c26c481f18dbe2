/*
 * Toolbar page titled from a string resource that hosts an ActivityFeedFragment, added only on
 * first creation so a restored state keeps its own fragment.
 */
package app.room;

import android.os.Bundle;

import app.article.ActivityFeedFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class ChatActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(getString(R.string.nn));
        if (bundle == null) {
            replaceFragment(new ActivityFeedFragment());
        }
    }
}
