/*
 * Picks the creation extras for a view model from a lazily resolved store owner. A producer's
 * non-null result comes first, then the owner's default extras when it implements
 * HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty, so the result is never
 * null.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 supplier;
    final Lazy ownerLazy;

    public OwnerExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.supplier = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.supplier;
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        // Reading ownerLazy resolves the owner on first use; the cast throws if the lazy value is
        // not a ViewModelStoreOwner.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultExtras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
        if (defaultExtras == null) {
            defaultExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultExtras;
    }
}
