/*
 * Shows an IdCardAuthFragment under a toolbar whose title is hidden by a transparent color and
 * whose icons are tinted white, with the content layout's top padding removed.
 */
package app.room;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.article.IdCardAuthFragment;

import ui.base.ToolbarActivity;

public final class TransparentPageActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        // Called before super.onCreate, ahead of the base class's own setup.
        setTransparentStatusBar(false);
        super.onCreate(bundle);
        if (bundle == null) {
            replaceFragment(new IdCardAuthFragment());
        }
        setupStatusBar();
        View layout = getContentLayout();
        layout.setPadding(layout.getPaddingLeft(), 0, layout.getPaddingRight(), layout.getPaddingBottom());
        getToolbar().setTitleTextColor(Color.TRANSPARENT);
        applyToolbarIconTint(Color.WHITE);
    }
}
