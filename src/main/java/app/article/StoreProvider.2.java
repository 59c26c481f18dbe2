package app.article;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.ViewModelStore;

import cf.i_2;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Returns the ViewModelStore of the owner held in ownerLazy. The view model is kept in that store
 * and cleared with it.
 */
public final class StoreProvider extends o_2<ViewModelStore> implements a_2<ViewModelStore> {
    final i_2 ownerLazy;

    public StoreProvider(i_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = k0_2.a(this.ownerLazy).getViewModelStore();
        m_2.e(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
