/*
 * Sets a title and fills the toolbar screen with a navigation host built from the R.navigation.d
 * graph.
 */
package app.room;

import android.os.Bundle;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class NavigationActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.o0);
        addNavHostFragment$default(this, R.navigation.d, false, 2, null);
    }
}
