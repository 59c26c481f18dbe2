/*
 * Picks the view model factory for a lazily resolved owner. It uses the owner's own default
 * factory when the owner implements HasDefaultViewModelProviderFactory and returns one, and the
 * fragment's default factory otherwise. Reading storeOwnerLazy here shares a single owner instance
 * with the store and extras suppliers built on the same lazy.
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

public final class LazyFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy storeOwnerLazy;

    public LazyFactorySupplier(Fragment fragment, Lazy storeOwnerLazy) {
        super(0);
        this.fragment = fragment;
        this.storeOwnerLazy = storeOwnerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory result;
        // Reading the lazy resolves the owner on first use; later calls get the same instance.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) storeOwnerLazy.getValue());
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        Object factoryOwner = null;
        if (hasFactory) {
            factoryOwner = owner;
        }

        HasDefaultViewModelProviderFactory factoryProvider = (HasDefaultViewModelProviderFactory) factoryOwner;
        if (factoryProvider != null) {
            ViewModelProvider.Factory factory = factoryProvider.getDefaultViewModelProviderFactory();
            if (factory != null) {
                result = factory;
                Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return result;
            }
        }

        // Fallback for owners that offer no default factory: the fragment supplies its own
        // instead.
        result = fragment.getDefaultViewModelProviderFactory();

        // Throws right away if no factory comes back, rather than failing later inside the view
        // model provider.
        Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return result;
    }
}
