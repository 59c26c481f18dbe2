/*
 * Supplies the CreationExtras for a view model lookup. Non-null extras from the optional producer
 * are used first; otherwise the extras come from the default creation extras of the fragment's
 * host activity.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;

    final Fragment fragment;

    public ActivityExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // A null producer and a producer that returns null both fall through to the activity
        // extras below.
        if (this.extrasProducer != null) {
            extras = (CreationExtras)this.extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // requireActivity throws IllegalStateException while the fragment has no host activity, so
        // invoke is only valid while the fragment is attached.
        CreationExtras activityExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(activityExtras, "requireActivity().defaultViewModelCreationExtras");
        return activityExtras;
    }

}
