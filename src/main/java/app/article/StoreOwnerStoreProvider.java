/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner on first invoke. The
 * view model therefore lives in, and is cleared with, that owner's store, which need not be the
 * calling fragment's.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy storeOwner;

    public StoreOwnerStoreProvider(Lazy lazy) {
        super(0);
        this.storeOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
