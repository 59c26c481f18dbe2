/*
 * Reacts to the delete confirmation dialog. On the positive button it asks the view model to
 * delete the comment from the post and reports the outcome through DeleteSuccessHandler or
 * DeleteErrorHandler. Any other button does nothing.
 */
package app.family;

import app.live.model.Post;

final class DeleteConfirmHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    DeleteConfirmHandler(
            ArticleDetailFragment fragment,
            Post article,
            Post.Comment comment
    ) {
        super(1);
        this.fragment = fragment;
        this.article = article;
        this.comment = comment;
    }

    private static void acceptDeleteResult(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void acceptDeleteError(kotlin.jvm.functions.Function1 function, Object p0) {
        function.invoke(p0);
    }

    public final void onButtonClick(int which) {
        // -1 对应 DialogInterface.BUTTON_POSITIVE
        if (which == -1) {
            // comment is non-null here, because confirmDeleteComment only opens this dialog for
            // the user's own non-null comment.
            ArticleDetailFragment
                    .getViewModelOf(fragment)
                    .deleteComment(article, comment.getId())
                    .subscribe(
                            value -> acceptDeleteResult(DeleteSuccessHandler.INSTANCE, value),
                            error -> acceptDeleteError(DeleteErrorHandler.INSTANCE, error)
                    );
        }
    }

    @Override
    public Object invoke(Object p0) {
        // The dialog passes the button as a Number, which is narrowed to int before the check.
        onButtonClick(((Number) p0).intValue());
        return kotlin.Unit.INSTANCE;
    }

    final ArticleDetailFragment fragment;
    final Post article;
    final Post.Comment comment;
}
