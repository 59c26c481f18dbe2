/*
 * Supplies the factory for a lazily created view model. Each invoke reads the owner from ownerLazy
 * and picks that owner's default factory, or else the fragment's, every time it is called.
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
 * Uses the owner's default factory when the owner implements HasDefaultViewModelProviderFactory
 * and returns one. Otherwise it uses the fragment's own default factory, so a factory is always
 * returned or the check below fails.
 */
public final class OwnerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy ownerLazy;

    public OwnerFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is read from ownerLazy here rather than in the constructor, so it is resolved
        // only when a factory is needed. A value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());

        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;

        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null ?
                hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;

        // Example: an owner that implements only ViewModelStoreOwner leaves factory null at this
        // point, so the fragment's factory is used.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws NullPointerException with this message when the fragment's factory is also null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
