package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Supplies the default factory of the fragment's m2() result, the same owner whose store
 * ActivityStoreProvider returns.
 */
public final class FactoryProvider extends o_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
    final /* synthetic */ Fragment fragment;

    public FactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.m2().getDefaultViewModelProviderFactory();
        m_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
