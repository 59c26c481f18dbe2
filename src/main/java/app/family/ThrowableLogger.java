/*
 * One shared Function1 that hands a request error to ErrorToaster.show and returns Unit;
 * IncomeStatsFragment uses it as the error consumer.
 */
package app.family;

import kotlin.Unit;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ThrowableLogger extends Lambda implements Function1 {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();


    public final void invoke(Throwable it) {
        ErrorToaster.show(it);
    }

    ThrowableLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object throwable) {
        // Casts the untyped argument to Throwable and returns Unit, as Function1 requires.
        this.invoke((Throwable)throwable);
        return Unit.INSTANCE;
    }
}
