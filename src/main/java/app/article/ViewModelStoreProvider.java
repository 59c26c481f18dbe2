/*
 * Resolves the shared lazy owner and returns its ViewModelStore, so the ViewModel lives exactly as
 * long as that owner's store. With GoodsListFragment's owner chain that store is the fragment's
 * own.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Forcing the lazy here is the first access to the owner when the store is requested
        // first.
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
