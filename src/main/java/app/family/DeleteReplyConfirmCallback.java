/*
 * Handles the confirmation dialog for deleting one reply from the comment detail screen. It holds
 * the article, the reply and the fragment. When the dialog reports -1, it calls
 * FansApi.deleteComment with the article id and the reply id, bound to the fragment's lifecycle on
 * the main thread. Success goes to RemoveReplyAction and errors to LogDeleteReplyError; any other
 * dialog value does nothing.
 */
package app.family;

import app.api.FansApi;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.live.model.Post;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

final class DeleteReplyConfirmCallback extends Lambda implements Function1 {
    final Post article;

    final Post.Comment reply;

    final CommentDetailFragment fragment;

    DeleteReplyConfirmCallback(Post post, Post.Comment comment, final CommentDetailFragment fragment) {
        super(1);
        this.article = post;
        this.reply = comment;
        this.fragment = fragment;
    }

    /**
     * Adapts a Function1 to an Rx Consumer and drops its Unit result, as does the error variant
     * below.
     */
    private static final void consumeRemoveResult(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    private static final void consumeRemoveError(final Function1 function1, final Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    @Override
    public Object invoke(Object obj) {
        onConfirm(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onConfirm(int i) {
        if (i == -1) {
            // Unlike deletion of the main comment, this request goes straight to FansApi rather
            // than through the view model.
            final ObservableLife lifeObservable = KotlinExtensionKt.lifeOnMain(FansApi.Companion.deleteComment(this.article.getId(), this.reply.getId()), this.fragment);
            final RemoveReplyAction removeReplyAction = new RemoveReplyAction(this.fragment, this.reply, this.article);
            final Consumer throwingConsumer = o -> consumeRemoveResult(removeReplyAction, o);
            lifeObservable.subscribe(throwingConsumer, o -> consumeRemoveError(LogDeleteReplyError.INSTANCE, o));
        }
    }
}
