/*
 * Error callback for the follow request: it takes the Throwable and shows it through ErrorToaster
 * with a fixed string resource. It holds no state, so one shared INSTANCE serves every request.
 */
package app.article;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FollowErrorAction extends Lambda implements Function1 {
    public static final FollowErrorAction INSTANCE = new FollowErrorAction();

    FollowErrorAction() {
        super(1);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "it");
        ErrorToaster.showError(th, R.string.kk);
    }
}
