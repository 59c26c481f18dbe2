/*
 * Closes a UserDetailActivity when an emitted user idx matches its userId; invoke(Object) passes
 * the untyped Function1 call to the typed one and returns Unit.
 */
package app.room;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ClosedUserObserver extends Lambda implements Function1 {
    final long userId;
    final UserDetailActivity activity;

    ClosedUserObserver(long userId, UserDetailActivity activity) {
        super(1);
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Long) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Long l) {
        // Null is ignored, and the Long is unboxed for a numeric compare: with userId 42, an
        // emitted 42 finishes the page and an emitted 7 does nothing.
        if (l != null && l == userId) {
            activity.finish();
        }
    }
}
