/*
 * Reply listener that sends the entered text as a comment on a post, with commentIdx as the
 * comment index. The request is tied to the fragment's lifecycle and its results are delivered on
 * the main thread. Success hands the returned PostComment to CommentSender, which adds it to the
 * view model. Failure goes to CommentErrorHandler, which shows a toast.
 */
package app.article;

import app.api.FansApi;

import kotlin.Unit;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.functions.Consumer;

final class PostCommentAction extends Lambda implements Function1 {
    final int commentIdx, dynamicId;
    final DynamicFragment fragment;

    PostCommentAction(int dynamicId, int commentIdx, DynamicFragment dynamicFragment) {
        super(1);
        this.dynamicId = dynamicId;
        this.commentIdx = commentIdx;
        this.fragment = dynamicFragment;
    }

    /**
     * Adapts a Function1 to RxJava's Consumer; onPostError does the same for the error path.
     */
    private static final void onPostSuccess(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void onPostError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String content) {
        // Null content throws NullPointerException before any request is made.
        Intrinsics.checkNotNullParameter(content, "content");
        // lifeOnMain delivers results on the main thread and ends the subscription with the
        // fragment's lifecycle.
        ObservableLife rxLifeScope = KotlinExtensionKt.lifeOnMain(FansApi.Companion.sendComment(dynamicId, commentIdx, content), fragment);
        Function1 commentSender = new CommentSender(fragment, dynamicId);
        Consumer consumer = r1 -> PostCommentAction.onPostSuccess(commentSender, r1);
        Function1 errorHandler = CommentErrorHandler.INSTANCE;
        rxLifeScope.subscribe(consumer, r1 -> PostCommentAction.onPostError(errorHandler, r1));
    }
}
