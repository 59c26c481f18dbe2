/*
 * Toolbar page hosting a BillingFragment, added only on first creation, then running the base
 * class's status bar setup.
 */
package app.room;

import android.os.Bundle;

import app.article.BillingFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class ListPageActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(getString(R.string.xc));
        if (bundle == null) {
            replaceFragment(new BillingFragment());
        }
        setupStatusBar();
    }
}
