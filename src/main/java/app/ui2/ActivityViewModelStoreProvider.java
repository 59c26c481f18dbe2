/*
 * Returns the hosting activity's ViewModelStore for a fragment. Because of this, view models
 * created through it live as long as the activity, not the fragment, and survive the dialog being
 * dismissed.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelStoreProvider extends kotlin.jvm.internal.Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment val$a;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        val$a = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = val$a.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
