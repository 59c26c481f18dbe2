package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import cf.i_2;

import mf.a_2;

import nf.m_2;
import nf.o_2;

public final class StoreProvider extends o_2<ViewModelStore> implements a_2<ViewModelStore> {

    final i_2 ownerLazy;

    public StoreProvider(i_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // View models are kept in the store of whatever owner ownerLazy yields. Here that owner is
        // the fragment, so they share its lifetime.
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();
        m_2.e(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
