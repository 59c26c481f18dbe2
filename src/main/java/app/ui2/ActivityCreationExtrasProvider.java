/*
 * Supplies the CreationExtras used when a fragment's view model is created. A producer passed in
 * by the caller wins when it is present and returns non-null; otherwise the hosting activity's
 * default extras are used. RedPacketDialog passes null as the producer, so it always gets the
 * activity's extras.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCreationExtrasProvider extends kotlin.jvm.internal.Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 val$a;
    final Fragment val$b;

    public ActivityCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        val$a = function0;
        val$b = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = val$a;
        CreationExtras creationExtras;
        // The producer is called at most once per invoke, and a null result falls through to the
        // activity default just like a missing producer.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }

        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run only while it is attached.
        CreationExtras defaultViewModelCreationExtras = val$b.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
