package app.ui2;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.ViewModelStore;

import cf.Lazy;

import mf.Function0;

import nf.Lambda;

/**
 * The owner is resolved from the lazy only when the store is first requested, not at construction.
 */
public final class StoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy ownerLazy;

    public StoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = k0_2.a(ownerLazy).getViewModelStore();
        return viewModelStore;
    }
}
