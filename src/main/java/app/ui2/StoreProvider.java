/*
 * Returns the ViewModelStore of whichever owner the shared Lazy resolves to; ProductListFragment
 * gives it the parent fragment, so the view model lives in the parent's store rather than this
 * fragment's.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    StoreProvider(Lazy $owner$delegate) {
        super(0);
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final @NonNull
    ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) $owner$delegate.getValue()).getViewModelStore();
        // Throws NullPointerException if the owner reports no store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
