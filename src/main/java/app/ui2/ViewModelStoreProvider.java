/*
 * Returns the hosting activity's ViewModelStore, so a view model created with it lives as long as
 * the activity rather than the fragment. It is also shared with the activity's other fragments,
 * and the call throws if the fragment isn't attached.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ViewModelStoreProvider(
            Fragment fragment
    ) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore it = this.fragment.requireActivity()
                .getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(
                it,
                "requireActivity().viewModelStore"
        );
        return it;
    }
}
