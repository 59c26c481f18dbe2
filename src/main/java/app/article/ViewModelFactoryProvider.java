/*
 * Picks the ViewModel factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns one, else the stored fragment's default factory.
 * In GoodsListFragment both the owner and the fragment are the same fragment, so either branch
 * gives its factory.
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

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Fragment fragment;
    final Lazy lazyOwner;

    public ViewModelFactoryProvider(final Fragment fragment, final Lazy lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {

        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
        ViewModelStoreOwner viewModelStoreOwner = owner;
        ViewModelProvider.Factory factory = null;
        // Owners without a default factory skip straight to the fragment's factory.
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            final HasDefaultViewModelProviderFactory owner1 = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
            factory = null;
            if (owner1 != null) {
                factory = owner1.getDefaultViewModelProviderFactory();
            }
        }

        ViewModelProvider.Factory factory2 = factory;

        // The fragment's factory is the fallback for both a non-implementing owner and a null
        // result, so this never returns null unless the fragment's own factory is null, which the
        // check below rejects.
        if (factory == null) {
            factory2 = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory2;
    }
}
