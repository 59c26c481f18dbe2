/*
 * Handles successful reply deletion. It removes the reply from the main comment's reply list,
 * tells the RecyclerView adapter which row went away, and posts the main comment's position in the
 * article's comment list to the view model's status. It reads mainComment through
 * CommentDetailFragment's accessor and throws if that field is unset.
 */
package app.family;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.live.model.Post;
import app.live.model.Post.Comment;

import kotlin.Unit;

final class RemoveReplyAction extends Lambda implements Function1 {
    final CommentDetailFragment fragment;

    final Comment reply;

    final Post article;

    RemoveReplyAction(final CommentDetailFragment fragment, final Comment reply, Post post) {
        super(1);
        this.fragment = fragment;
        this.reply = reply;
        this.article = post;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Comment comment = CommentDetailFragment.getMainComment(this.fragment);
        Comment comment2 = null;
        if (comment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainComment");
            comment = null;
        }
        // indexOf matches by equals. If the reply is no longer in the list, the result is -1 and
        // nothing changes, including the status.
        int index = comment.getReplyList().indexOf(this.reply);
        if (index != -1) {
            Comment comment3 = CommentDetailFragment.getMainComment(this.fragment);
            if (comment3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainComment");
                comment3 = null;
            }
            // The list is changed before notifyItemRemoved so the adapter's count and the list
            // agree. Deleting the second of three replies removes index 1, notifies position 1 and
            // leaves two rows.
            comment3.getReplyList().remove(index);
            RecyclerView.Adapter adapter = CommentDetailFragment.getBinding(this.fragment).replyRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRemoved(index);
            }
            MutableLiveData<Integer> status = CommentDetailFragment.getViewModelOf(this.fragment).getStatus();
            List<Comment> comments = this.article.getComments();
            Comment comment4 = CommentDetailFragment.getMainComment(this.fragment);
            if (comment4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainComment");
            } else {
                comment2 = comment4;
            }
            // The position is looked up in the article captured when the dialog opened. If the
            // main comment is not among its comments, the status becomes -1.
            status.setValue(comments.indexOf(comment2));
        }
    }
}
