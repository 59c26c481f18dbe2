/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model. It uses the owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory and returns one.
 * Otherwise it uses the default factory of the fragment passed in. The owner comes from the same
 * Lazy that the store and extras providers hold, so all three work from one owner.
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

public final class LazyFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;
    final Lazy $owner$delegate;

    public LazyFactoryProvider(Fragment $receiver, Lazy $fragment) {
        super(0);
        this.$this_viewModels = $receiver;
        this.$owner$delegate = $fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory2;
        // The assignment inside the condition runs only when the owner implements the interface,
        // and a null factory from the owner also falls back to the fragment.
        if (factory == null || (defaultViewModelProviderFactory2 = factory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory2 = $this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Fails with an exception instead of returning a null factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
