/*
 * Error callback for a follow request that toasts the failure only for type 1, the follow case in
 * FansApi.follow.
 */
package app.article;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FollowTypeErrorHandler extends Lambda implements Function1 {

    /**
     * Captured at construction; any value other than 1 suppresses the toast.
     */
    final int type;

    FollowTypeErrorHandler(int i) {
        super(1);
        this.type = i;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails this cast.
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only type 1 failures show a toast; type 2 failures pass silently.
     */
    public final void invoke(Throwable th) {
        if (this.type == 1) {
            Intrinsics.checkNotNullExpressionValue(th, "it");
            ErrorToaster.show(th, R.string.kr);
        }
    }
}
