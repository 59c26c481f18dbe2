/*
 * Supplies the CreationExtras for an activity-scoped view model. An optional producer is asked
 * first, and the host activity's default creation extras are used when there is no producer or it
 * returns null. It is one of three callbacks handed together to createViewModelLazy.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnchorExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public AnchorExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        if (this.extrasProducer != null) {
            CreationExtras produced = (CreationExtras) this.extrasProducer.invoke();
            if (produced != null) {
                extras = produced;
                return extras;
            }
        }

        // requireActivity throws when the fragment is detached, so the lazy view model must not be
        // read before the fragment is attached.
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
