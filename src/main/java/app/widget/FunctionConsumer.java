/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each item is passed to the function, its return
 * value is dropped, and the constructor rejects a null function.
 */
package app.widget;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

final class FunctionConsumer implements Consumer {

    private final Function1 function;

    FunctionConsumer(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void accept(final Object t) {
        function.invoke(t);
    }
}
