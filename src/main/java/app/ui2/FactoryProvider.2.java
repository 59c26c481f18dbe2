/*
 * Chooses the ViewModelProvider.Factory for a view model whose owner is held in a Lazy. It uses
 * the owner's default factory when the owner implements HasDefaultViewModelProviderFactory, and
 * otherwise falls back to the given fragment's own default factory.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    final Lazy ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultFactory;
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner that is not a HasDefaultViewModelProviderFactory, including a null owner, leads
        // to the fragment fallback.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            defaultFactory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            defaultFactory = null;
        }

        // The fragment fallback also covers an owner whose getDefaultViewModelProviderFactory
        // returned null. For example, a parent that is only a plain ViewModelStoreOwner gets the
        // fragment's factory.
        if (defaultFactory == null) {
            defaultFactory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws NullPointerException if even the fragment fallback is null, so callers always
        // receive a factory.
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultFactory;
    }

}
