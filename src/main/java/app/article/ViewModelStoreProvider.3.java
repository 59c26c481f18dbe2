package app.article;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.ViewModelStore;

import cf.Lazy;

import mf.Function0;

import nf.Intrinsics;
import nf.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override // mf.Function0
    public final ViewModelStore invoke() {
        // The store is read from the owner held in the lazy. That owner is resolved when the view
        // model is first requested.
        ViewModelStore viewModelStore = k0_2.a(this.lazyOwner).getViewModelStore();
        Intrinsics.e(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
