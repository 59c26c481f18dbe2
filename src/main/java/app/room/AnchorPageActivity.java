/*
 * Shows a toolbar page hosting a RankFragment2 for one anchor, with a background drawable, status
 * bar setup and a white toolbar title.
 */
package app.room;

import android.graphics.Color;
import android.os.Bundle;

import app.article.RankFragment2;

import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import ui.base.ToolbarActivity;

public final class AnchorPageActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        // Called before super.onCreate, ahead of the base class's own setup.
        setTransparentStatusBar(false);
        super.onCreate(bundle);
        setTitle(R.string.rz);
        if (bundle == null) {
            // A missing anchorId extra falls back to the idx held by UserInfoHolder; the fragment
            // is added only on first creation, since on restore the framework brings fragments
            // back itself.
            replaceFragment(RankFragment2.FACTORY.newInstance(2, getIntent().getLongExtra("anchorId", UserInfoHolder.get().getIdx())));
        }
        getContentLayout().setBackgroundResource(R.drawable.vj);
        setupStatusBar();
        setToolbarTitleColor(Color.WHITE);
    }
}
