/*
 * Shared singleton function that takes a Throwable from a failed comment deletion in the moment
 * list and passes it to ErrorToaster with a fixed string resource.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DelCommentErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    static final DelCommentErrorHandler INSTANCE = new DelCommentErrorHandler();

    DelCommentErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
		ErrorToaster.showError(e, R.string.id);
        return Unit.INSTANCE;
    }
}
