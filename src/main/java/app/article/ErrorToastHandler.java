/*
 * Shared stateless singleton that turns an error into a toast. The generic invoke unboxes the
 * Throwable and returns Unit, and the typed invoke shows it through ErrorToaster with a fixed
 * string resource. WatchEndFragment uses it as the error callback of its follow request.
 */
package app.article;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorToastHandler extends Lambda implements Function1 {
    public static final ErrorToastHandler instance = new ErrorToastHandler();

    ErrorToastHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.show(th, R.string.kk);
    }
}
