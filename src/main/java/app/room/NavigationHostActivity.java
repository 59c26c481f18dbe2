/*
 * A toolbar screen titled by string zx that hosts navigation graph g through the base class's nav
 * host helper.
 */
package app.room;

import android.os.Bundle;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class NavigationHostActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.zx);
        addNavHostFragment$default(this, R.navigation.g, false, 2, null);
    }
}
