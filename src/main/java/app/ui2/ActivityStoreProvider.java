/*
 * Supplies the ViewModelStore of the activity hosting the captured fragment, so view models
 * fetched through it are shared at activity scope.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment $this_activityViewModels;

    ActivityStoreProvider(Fragment $receiver) {
        super(0);
        $this_activityViewModels = $receiver;
    }

    @NonNull
    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run after attachment.
        ViewModelStore viewModelStore = $this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
