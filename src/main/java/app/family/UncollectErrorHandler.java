/*
 * Shared error callback for a failed uncollect request. It passes the Throwable to
 * ErrorToaster.show without a message resource, and the single INSTANCE comes from the static
 * initializer.
 */
package app.family;

import app.error.ErrorToaster;

final class UncollectErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UncollectErrorHandler INSTANCE;

    UncollectErrorHandler() {
        super(1);
    }

    public void invoke(Throwable e) {
        ErrorToaster.show(e);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return kotlin.Unit.INSTANCE;
    }

    static {
        UncollectErrorHandler handler = new UncollectErrorHandler();
        INSTANCE = handler;
    }

}
