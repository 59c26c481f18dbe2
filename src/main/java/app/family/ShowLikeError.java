/*
 * Handles errors from liking a comment or a reply. A shared singleton shows the Throwable through
 * ErrorToaster.showError with its own message resource, leaving the like view as it was.
 */
package app.family;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jx.lv.gt.R;

import kotlin.Unit;

final class ShowLikeError extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final ShowLikeError INSTANCE;

    ShowLikeError() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.showError(th, R.string.ov);
    }

    static {
        // INSTANCE is created in the static initializer, so the single instance exists as soon as
        // the class is loaded.
        ShowLikeError showLikeError = new ShowLikeError();
        INSTANCE = showLikeError;
    }
}
