/*
 * Toolbar page with a title from resources that hosts a navigation graph through
 * addNavHostFragment.
 */
package app.room;

import android.os.Bundle;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class NavigationPageActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(getString(R.string.ha));
        addNavHostFragment(R.navigation.a, false);
    }
}
