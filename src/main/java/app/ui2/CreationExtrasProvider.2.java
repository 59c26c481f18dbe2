/*
 * Yields the CreationExtras used when creating an activity-scoped view model: the supplied
 * producer's result when there is one, otherwise the hosting activity's defaults.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<? extends CreationExtras> $extrasProducer;
    final Fragment $this_activityViewModels;

    CreationExtrasProvider(Function0<? extends CreationExtras> function0, Fragment $receiver) {
        super(0);
        $extrasProducer = function0;
        $this_activityViewModels = $receiver;
    }

    @NonNull
    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0<? extends CreationExtras> function0 = $extrasProducer;
        // Falls back to the activity's default extras in two cases: no producer was given
        // (WebViewFragment passes null), or the producer returned null.
        return (function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null) ? $this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras() : defaultViewModelCreationExtras;
    }
}
