package app.article;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cf.i_2;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Uses the owner's default factory when the owner offers one and it is non-null, and otherwise
 * falls back to the fragment's own default factory.
 */
public final class FactoryProvider extends o_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {

    final Fragment fragment;
    final i_2 ownerLazy;

    public FactoryProvider(Fragment fragment, i_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // With FansFragment the owner is the fragment itself, so both paths lead to the same
        // fragment's default factory.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        m_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
