/*
 * Receives the text typed into the reply dialog and sends it with FansApi.reply for the stored
 * post and comment ids. The request is bound to the fragment's lifecycle through rxlife. On
 * success the returned comment goes to ReplySuccessHandler, which adds it to the presenter under
 * the post id. On failure the error goes to ReplyErrorHandler, which only logs it.
 */
package app.article;

import app.api.FansApi;
import app.functional.ThrowingConsumer;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReplyContentHandler extends Lambda implements Function1 {
    final int dynamicId;
    final int commentId;
    final DynamicDetailFragment2 fragment;
    ReplyContentHandler(int dynamicId, int commentId, DynamicDetailFragment2 fragment) {
        super(1);
        this.dynamicId = dynamicId;
        this.commentId = commentId;
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return Unit.INSTANCE;
    }
    public final void invoke(String str) {
        // The post id is copied into a local so the success handler receives the same id that was
        // sent with the request.
        int dynamicId = this.dynamicId;
        Intrinsics.checkNotNullParameter(str, "content");

        DynamicDetailFragment2 fragment = this.fragment;

        // lifeOnMain binds the request to the fragment's lifecycle through rxlife.
        ObservableLife replyLife = KotlinExtensionKt.lifeOnMain(FansApi.INSTANCE.reply(dynamicId, commentId, str), fragment);

        Function1 success = new ReplySuccessHandler(fragment, dynamicId);

        io.reactivex.rxjava3.functions.Consumer forwardSuccessHandler = value -> forwardReplySuccess(success,
                value);

        Function1 function1 = ReplyErrorHandler.INSTANCE;

        replyLife.subscribe(forwardSuccessHandler, throwable -> forwardReplyError(function1, throwable));
    }

    /**
     * Bridges an RxJava Consumer to a Kotlin Function1; the returned Unit is dropped.
     */
    private static final void forwardReplyError(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }

    private static final void forwardReplySuccess(Function1 function1, Object object) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }


}
