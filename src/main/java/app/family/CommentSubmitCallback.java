/*
 * Success callback for a submitted comment: it confirms with a toast, empties the input field and
 * records the returned comment in the view model.
 */
package app.family;

import app.binding.PostEditorBinding;
import app.live.model.Post;
import app.util.ToastUtils;

import jx.lv.gt.R;

final class CommentSubmitCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    CommentSubmitCallback(
            PostEditorBinding binding,
            ArticleDetailFragment fragment,
            int articleId
    ) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
        this.articleId = articleId;
    }

    public final void onCommentSubmitted(
            Post.Comment comment)
    {
        ToastUtils.showShortResource(R.string.gb);

        binding
                .titleInput
                .setText("");

        // Uses the post id captured when the request was sent, not a fresh read of the shown
        // article.
        ArticleDetailFragment
                .getViewModelOf(fragment)
                .addComment(comment, articleId);
    }

    @Override
    public Object invoke(Object p0) {
        onCommentSubmitted((Post.Comment) p0);
        return kotlin.Unit.INSTANCE;
    }

    final PostEditorBinding binding;
    final ArticleDetailFragment fragment;
    final int articleId;
}
