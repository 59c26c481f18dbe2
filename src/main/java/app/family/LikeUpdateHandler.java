/*
 * Success callback for liking a post or a comment: it redraws the liked comment's row, if there is
 * one, and shows a toast.
 */
package app.family;

import androidx.recyclerview.widget.RecyclerView;

import app.live.model.Post;
import app.util.ToastUtils;

import jx.lv.gt.R;

final class LikeUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    LikeUpdateHandler(
            Post.Comment comment,
            Post article,
            ArticleDetailFragment fragment
    ) {
        super(1);
        this.comment = comment;
        this.article = article;
        this.fragment = fragment;
    }

    public final void invoke(String result) {
        Post.Comment lastLiked = comment;
        if (lastLiked != null) {
            // The row is found with indexOf, so the lookup depends on Comment equality. A comment
            // no longer in the list gives -1 and no row is refreshed. For a post like, comment is
            // null and only the toast runs.
            int index = article.getComments().indexOf(lastLiked);

            if (index != -1) {
                RecyclerView.Adapter adapter =
                        ArticleDetailFragment
                                .getBindingOf(fragment)
                                .secondaryRecyclerView
                                .getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                }
            }
        }

        ToastUtils.showShortResource(R.string.ox);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return kotlin.Unit.INSTANCE;
    }

    final Post.Comment comment;
    final Post article;
    final ArticleDetailFragment fragment;
}
