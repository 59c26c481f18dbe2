/*
 * Supplies view-model creation extras for an activity-scoped view model. A producer given by the
 * caller wins when it returns a non-null value; otherwise the hosting activity's defaults are
 * used.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public ActivityExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = extrasProducer;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) return extras;
        }
        // requireActivity throws when the fragment is not attached, so this must run only after
        // attachment.
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
