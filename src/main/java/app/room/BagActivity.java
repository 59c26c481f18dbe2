/*
 * Shows a ShopTabsFragment under a toolbar whose title comes from string t7.
 */
package app.room;

import android.os.Bundle;

import app.article.ShopTabsFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class BagActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.t7));

        // Skipped on recreation, when the restored fragment is already present.
        if (savedInstanceState == null) {
            replaceFragment(new ShopTabsFragment());
        }
    }
}
