/*
 * Toolbar page hosting a RecordListFragment, added only when there is no saved state, followed by
 * the base class's status bar setup.
 */
package app.room;

import android.os.Bundle;

import app.article.RecordListFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class ContentPageActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.as);
        if (bundle == null) {
            replaceFragment(new RecordListFragment());
        }
        setupStatusBar();
    }
}
