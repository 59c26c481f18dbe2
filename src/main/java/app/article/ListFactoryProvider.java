/*
 * Picks the ViewModelProvider.Factory for a lazily created ViewModel. It uses the owner's default
 * factory when the owner offers one, otherwise the fragment's own default factory, and fails if
 * both are null.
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

public final class ListFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * This fragment is used only when the owner gives no default factory.
     */
    final Fragment this$0;

    public ListFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.this$0 = fragment;
        this.$owner$delegate = lazy;
    }

    /**
     * In UserListFragment2 the same Lazy goes to the store and extras providers, so all three
     * resolve one owner.
     */
    final Lazy $owner$delegate;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory = null;
        }
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.this$0.getDefaultViewModelProviderFactory();
        }
        // If both sources give null, this throws a NullPointerException instead of returning null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
