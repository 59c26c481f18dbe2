/*
 * Stateless error callback for posting a comment. It passes the failure to ErrorToaster.showError
 * and returns Unit, as the Kotlin function type requires.
 */
package app.article;

import kotlin.Unit;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CommentErrorHandler extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the handler keeps no state.
     */
    public static final CommentErrorHandler INSTANCE = new CommentErrorHandler();

    CommentErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ErrorToaster.showError(error);
    }
}
