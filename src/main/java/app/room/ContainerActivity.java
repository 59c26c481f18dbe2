/*
 * Shows a TabsFragment under a toolbar titled by string h_.
 */
package app.room;

import android.os.Bundle;

import app.article.TabsFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class ContainerActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.h_);

        // Adds the fragment only once; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            replaceFragment(new TabsFragment());
        }
    }
}
