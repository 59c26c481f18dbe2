/*
 * Adapts a Kotlin Function1 to an RxJava Predicate by casting the result to Boolean and unboxing
 * it, so a non-Boolean result throws ClassCastException and a null result throws
 * NullPointerException.
 */
package app.widget;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

final class FunctionPredicate implements Predicate {

    private final Function1 function;

    FunctionPredicate(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");

        this.function = function;
    }

    @Override
    public final boolean test(final Object p0) {
        return (Boolean) function.invoke(p0);
    }
}
