/*
 * Supplies the ViewModelStore of the fragment's host activity rather than of the fragment, so
 * ViewModels resolved with it are shared across that activity.
 */
package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final /* synthetic */ Fragment fragment;

    public RequireActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
