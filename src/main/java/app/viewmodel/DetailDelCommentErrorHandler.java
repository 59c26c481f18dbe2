/*
 * Shared singleton function used by the moment detail screen when a comment deletion fails; it
 * passes the Throwable to ErrorToaster with the string resource that moment deletion also uses.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DetailDelCommentErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    static final DetailDelCommentErrorHandler INSTANCE = new DetailDelCommentErrorHandler();

    DetailDelCommentErrorHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable e) {
		ErrorToaster.showError(e, R.string.ic);
        return Unit.INSTANCE;
    }
}
