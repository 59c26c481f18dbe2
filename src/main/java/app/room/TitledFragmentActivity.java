/*
 * Shows an AdminListFragment under a toolbar titled with R.string.yd. The fragment is created only
 * on a fresh start, because a recreated activity gets it back from the fragment manager.
 */
package app.room;

import android.os.Bundle;

import app.article.AdminListFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class TitledFragmentActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.yd));
        if (savedInstanceState == null) {
            replaceFragment(new AdminListFragment());
        }
    }
}
