/*
 * Shared singleton function that passes the Throwable from a failed like on the moment detail
 * screen to ErrorToaster, using the same string resource as the list's like handler.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DetailLikeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    static final DetailLikeErrorHandler INSTANCE = new DetailLikeErrorHandler();

    DetailLikeErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
		ErrorToaster.showError(e, R.string.ov);
        return Unit.INSTANCE;
    }
}
