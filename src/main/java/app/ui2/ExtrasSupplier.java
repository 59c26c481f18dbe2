/*
 * Resolves view-model creation extras for a view model whose store owner is produced lazily. It
 * tries, in order, a producer given by the caller, the owner's default extras and finally
 * CreationExtras.Empty, so it never returns null.
 */
package app.ui2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public ExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = extrasProducer;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            // A producer that returns null falls through to the owner's defaults instead of being
            // used.
            if (extras != null) return extras;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        // An owner that does not implement HasDefaultViewModelProviderFactory contributes no
        // defaults, which leads to Empty.
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
