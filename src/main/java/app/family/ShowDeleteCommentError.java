/*
 * Handles errors from deleting the main comment. A shared singleton shows the Throwable through
 * ErrorToaster.showError with a fixed message resource, and the detail screen stays open because
 * only the success path pops the back stack.
 */
package app.family;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jx.lv.gt.R;

import kotlin.Unit;

final class ShowDeleteCommentError extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final ShowDeleteCommentError INSTANCE = new ShowDeleteCommentError();

    ShowDeleteCommentError() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.showError(th, R.string.ic);
    }
}
