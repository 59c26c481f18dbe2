package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Supplies the ViewModelStore of the fragment's m2() result, so the model lives there instead of
 * in the fragment itself.
 */
public final class ActivityStoreProvider extends o_2<ViewModelStore> implements a_2<ViewModelStore> {
    final /* synthetic */ Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.m2().getViewModelStore();
        m_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
