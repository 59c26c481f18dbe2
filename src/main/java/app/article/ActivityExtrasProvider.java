package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creation extras come from the producer's result when there is one, otherwise from the host
 * activity's defaults. PkRankFragment passes a null producer, so the activity's defaults are always
 * used.
 */
public final class ActivityExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProvider;
    final Fragment fragment;

    public ActivityExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProvider = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 factoryProducer = this.extrasProvider;

        final CreationExtras rawExtras = factoryProducer != null ? (CreationExtras) factoryProducer.invoke() : null;

        if (rawExtras != null) {
            return rawExtras;
        } else {

            // requireActivity throws when the fragment is detached, and the null check throws
            // NullPointerException on a null result.
            final CreationExtras result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(result, "requireActivity().defaultViewModelCreationExtras");
            return result;
        }
    }
}
