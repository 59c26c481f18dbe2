/*
 * Error step for TopicFollowManager.follow: a non-null Throwable is passed to
 * ErrorToaster.showError.
 */
package app.core;

import kotlin.Unit;
import app.error.ErrorToaster;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FollowErrorLogger extends Lambda implements Function1 {
    public static final FollowErrorLogger INSTANCE = new FollowErrorLogger();

    FollowErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable throwable) {
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        ErrorToaster.showError(throwable);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point: the argument must be a Throwable, and the result is always Unit.
        invoke((Throwable)p1);
        return Unit.INSTANCE;
    }
}
