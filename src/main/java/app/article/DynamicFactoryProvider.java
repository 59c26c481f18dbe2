/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved view model, and reads the owner
 * from the lazy when invoked.
 */
package app.article;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default factory when it has one, and falls back to the fragment's own default
 * factory otherwise. For DynamicFragment the owner is the fragment itself, so both paths give the
 * same factory.
 */
public final class DynamicFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Its default factory is the fallback when the owner offers none.
     */
    final Fragment fragment;
    /**
     * Must hold a ViewModelStoreOwner, or the cast in invoke throws ClassCastException.
     */
    final Lazy ownerLazy;

    public DynamicFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // Null both when the owner lacks HasDefaultViewModelProviderFactory and when it returns
        // null, so either case reaches the fragment fallback.
        ViewModelProvider.Factory vmFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (vmFactory == null) {
            vmFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Kotlin null check: a null fragment factory throws NullPointerException here instead of
        // reaching the caller as null.
        Intrinsics.checkNotNullExpressionValue(vmFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return vmFactory;
    }
}
