/*
 * Shared singleton function that reports a failed like in the moment list through ErrorToaster,
 * using the same string resource as the detail screen's like handler.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LikeMomentErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    static final LikeMomentErrorHandler INSTANCE = new LikeMomentErrorHandler();

    LikeMomentErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
		ErrorToaster.showError(e, R.string.ov);
        return Unit.INSTANCE;
    }
}
