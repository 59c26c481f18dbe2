/*
 * Sets a title, hosts the R.navigation.b navigation graph with the flag false, then applies the
 * base status bar setup.
 */
package app.room;

import android.os.Bundle;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class NavigationActivity2 extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.j0);
        addNavHostFragment(R.navigation.b, false);
        setupStatusBar();
    }
}
