/*
 * Stateless error callback that shows a failed request through ErrorToaster.showErrorRes with the
 * R.string.kk message resource. It returns Unit for the Kotlin function type.
 */
package app.article;

import kotlin.Unit;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FollowFailureToaster extends Lambda implements Function1 {
    public static final FollowFailureToaster INSTANCE = new FollowFailureToaster();

    FollowFailureToaster() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        // A null throwable throws NullPointerException here and never reaches the toaster.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        ErrorToaster.showErrorRes(error, R.string.kk);
    }
}
