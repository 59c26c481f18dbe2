/*
 * Shared singleton function that shows an error through ErrorToaster, with a fixed string
 * resource, when deleting a whole moment from the list fails.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DelMomentErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    static final DelMomentErrorHandler INSTANCE = new DelMomentErrorHandler();

    DelMomentErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
		ErrorToaster.showError(e, R.string.ic);
        return Unit.INSTANCE;
    }
}
