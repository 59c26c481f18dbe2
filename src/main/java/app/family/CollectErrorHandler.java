/*
 * Shared, stateless error callback for collect requests. It passes the Throwable to
 * ErrorToaster.show without a message resource, and the single INSTANCE is created in the static
 * initializer.
 */
package app.family;

import app.error.ErrorToaster;

final class CollectErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CollectErrorHandler INSTANCE;

    CollectErrorHandler() {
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
        CollectErrorHandler handler = new CollectErrorHandler();
        INSTANCE = handler;
    }

}
