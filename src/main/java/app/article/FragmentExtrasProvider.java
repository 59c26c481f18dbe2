/*
 * Supplies CreationExtras for a view model. It returns the given provider's result when that
 * provider exists and returns non-null, and otherwise the host activity's default creation extras.
 * WatchEndFragment passes null as the provider, so its extras always come from the activity.
 * requireActivity throws IllegalStateException if the fragment is not attached when invoke runs.
 */
package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProvider;

    final Fragment fragment;

    public FragmentExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProvider = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProvider;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
