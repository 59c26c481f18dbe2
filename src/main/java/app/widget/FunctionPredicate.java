package app.widget;

import mf.Function1;

import nf.Intrinsics;

import app.functional.Predicate;

final class FunctionPredicate implements Predicate {

    private final Function1 function;

    FunctionPredicate(Function1 function) {
        Intrinsics.f(function, "function");

        this.function = function;
    }

    @Override
    public final boolean test(final Object p0) {
        // Unboxing needs a Boolean result; null or another type throws.
        return (Boolean) function.invoke(p0);
    }
}
