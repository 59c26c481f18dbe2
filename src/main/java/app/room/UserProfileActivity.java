/*
 * Hosts a UserInfoFragment whose toolbar title depends on whose profile is shown. It zeroes the
 * content layout's top padding and makes the toolbar title opaque white.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import app.article.UserInfoFragment;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class UserProfileActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(false);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            replaceFragment(new UserInfoFragment());
        }
        long userId = getIntent().getLongExtra("userId", 0L);
        // A missing "userId" extra reads as 0, which matches only if the current user's index is
        // 0. Any other profile gets an empty title.
        if (userId == UserInfoHolder.get().getIdx()) {
            setTitle(R.string.ta);
        } else {
            setTitle("");
        }
        setupStatusBar();
        View content = getContentLayout();
        int paddingLeft = content.getPaddingLeft();
        int paddingRight = content.getPaddingRight();
        int paddingBottom = content.getPaddingBottom();
        content.setPadding(paddingLeft, 0, paddingRight, paddingBottom);

        setToolbarTitleColor(0xffffffff);
    }
}
