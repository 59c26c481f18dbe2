/*
 * Puts the tapped comment's id into navigation arguments under the key commentId for the comment
 * detail destination.
 */
package app.family;

import android.os.Bundle;

import app.live.model.Post;

final class CommentIdBundler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    CommentIdBundler(
            Post.Comment comment
    ) {
        super(1);
        this.comment = comment;
    }

    public final void addCommentId(Bundle navigate) {
        navigate.putInt("commentId", comment.getId());
    }

    @Override
    public Object invoke(Object p0) {
        addCommentId((Bundle) p0);
        return kotlin.Unit.INSTANCE;
    }

    final Post.Comment comment;
}
