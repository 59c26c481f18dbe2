/*
 * Returns the ViewModelStore of the owner held in a shared lazy, so the view model is kept in, and
 * cleared with, that owner's store. The cast fails if the lazy yields anything that is not a
 * ViewModelStoreOwner.
 */
package app.ui2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy storeOwnerLazy;

    public LazyStoreSupplier(Lazy storeOwnerLazy) {
        super(0);
        this.storeOwnerLazy = storeOwnerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) storeOwnerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
