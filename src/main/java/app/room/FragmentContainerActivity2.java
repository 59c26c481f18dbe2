/*
 * Shows a DynamicListFragment under a toolbar titled by string r8.
 */
package app.room;

import android.os.Bundle;

import app.article.DynamicListFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class FragmentContainerActivity2 extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.r8);

        // Only on first creation, since a restored state already holds the fragment.
        if (savedInstanceState == null) {
            replaceFragment(new DynamicListFragment());
        }
    }
}
