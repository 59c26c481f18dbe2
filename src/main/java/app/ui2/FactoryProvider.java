/*
 * Chooses the ViewModelProvider.Factory for a view model held by a lazily resolved owner. The
 * owner's default factory is preferred, so a view model shared through a parent fragment is built
 * the way the parent would build it. The captured fragment's own default factory is the fallback.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Lazy<? extends ViewModelStoreOwner> $owner$delegate;
    final Fragment $this_activityViewModels;

    FactoryProvider(Fragment $receiver, Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        $this_activityViewModels = $receiver;
        $owner$delegate = lazy;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // ProductListFragment passes this same owner Lazy to StoreProvider and ExtrasProvider, so
        // all three agree on one owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) $owner$delegate.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // Falls back when the owner lacks a default factory or returns null; the result is then
        // null-checked, which throws NullPointerException if the fallback is null too.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = $this_activityViewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
