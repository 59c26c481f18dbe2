/*
 * Function object that takes one argument, ignores the FollowStats it is given, and shows a short
 * toast from a fixed string resource; CountdownGiftView uses it as its success callback.
 */
package app.widget;

import kotlin.Unit;

import app.live.model.FollowStats;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

final class ErrorToastAction extends Lambda implements Function1 {

    public static final ErrorToastAction INSTANCE = new ErrorToastAction();

    ErrorToastAction() {
        super(1);
    }

    public final void invoke(final FollowStats result) {
        ToastUtils.showShortResource(R.string.kn);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((FollowStats)p0);
        return Unit.INSTANCE;
    }
}
