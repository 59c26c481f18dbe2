/*
 * Hosts a UserLevelFragment under the toolbar and sets the toolbar title to opaque white. After
 * the base setup it zeroes the content layout's top padding and keeps its other padding.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import app.article.UserLevelFragment;

import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class ContentFragmentActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(false);
        super.onCreate(savedInstanceState);
        setTitle(R.string.t_);
        // A recreated activity gets its fragment back from the fragment manager, so one is created
        // only on a fresh start.
        if (savedInstanceState == null) {
            replaceFragment(new UserLevelFragment());
        }
        setupStatusBar();
        setToolbarTitleColor(0xffffffff);
        View content = getContentLayout();
        int paddingLeft = content.getPaddingLeft();
        int paddingRight = content.getPaddingRight();
        int paddingBottom = content.getPaddingBottom();
        content.setPadding(paddingLeft, 0, paddingRight, paddingBottom);
    }
}
