/*
 * Toolbar page hosting a navigation graph. After the status bar setup, it sets the content
 * layout's top padding to zero and keeps its left, right and bottom padding.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class NavigationHostActivity2 extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.a4m);
        addNavHostFragment(R.navigation.h, false);
        setupStatusBar();
        View layout = getContentLayout();
        layout.setPadding(layout.getPaddingLeft(), 0, layout.getPaddingRight(), layout.getPaddingBottom());
    }
}
