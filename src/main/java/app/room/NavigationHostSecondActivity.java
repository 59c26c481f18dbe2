/*
 * Same as the first navigation host, but titled by string y8 and hosting navigation graph f.
 */
package app.room;

import android.os.Bundle;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class NavigationHostSecondActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.y8);
        addNavHostFragment$default(this, R.navigation.f, false, 2, null);
    }
}
