/*
 * Supplies the CreationExtras used when a ViewModel is created. A given producer wins if it
 * returns non-null; otherwise the hosting activity's default extras are used.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(
            Function0 function,
            Fragment fragment
    ) {
        super(0);
        this.extrasProducer = function;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras invoke;
        Function0 producer = this.extrasProducer;
        if (producer != null && (invoke = (CreationExtras) producer.invoke()) != null)
            return invoke;
        // requireActivity() throws IllegalStateException when the fragment isn't attached, so
        // invoke must run only while it is. The null check then throws if the activity gives no
        // extras.
        invoke = this.fragment.requireActivity()
                .getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(
                invoke,
                "requireActivity().defaultViewModelCreationExtras"
        );
        return invoke;
    }
}
