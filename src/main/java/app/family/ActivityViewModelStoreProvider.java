/*
 * Returns the hosting activity's ViewModelStore when invoked, so a view model created through it
 * lives in the activity rather than in the fragment and is shared with other fragments of that
 * activity.
 */
package app.family;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreProvider extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must only run after
        // attachment.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(
            Fragment fragment
    ) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
