/*
 * Handles taps on whole comment rows by opening the comment detail destination and passing the
 * tapped comment's id through CommentIdBundler. The fragment reference is only used as the
 * navigation host.
 */
package app.family;

import android.view.View;
import android.view.ViewGroup;

import app.live.model.Post;
import app.navigation.ImageLoader;
import jx.lv.gt.R;
import ui.binding.OnItemClickListener;

public final class CommentItemClickListener implements
        OnItemClickListener<Post.Comment> {
    @Override
    public void onItemClick(
            ViewGroup parent,
            View view,
            Post.Comment item,
            int position)
    {
        ImageLoader.navigateWithArgs(
                fragment,
                R.id.to_comment_detail_fragment,
                new CommentIdBundler(item)
        );
    }

    CommentItemClickListener(
            ArticleDetailFragment fragment
    ) {
        this.fragment = fragment;
    }

    final ArticleDetailFragment fragment;
}
