/*
 * Supplies CreationExtras for a view model whose owner is resolved through a shared lazy. A
 * non-null result from the optional producer wins; otherwise the owner's default extras are used
 * when the owner offers them, and CreationExtras.Empty is the last fallback. It is read together
 * with LazyStoreSupplier and LazyFactorySupplier, which resolve the same lazy owner.
 */
package app.ui2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy storeOwnerLazy;

    public LazyExtrasSupplier(Function0 extrasProducer, Lazy storeOwnerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.storeOwnerLazy = storeOwnerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        if (extrasProducer != null) {
            CreationExtras produced = (CreationExtras) extrasProducer.invoke();
            if (produced != null) {
                extras = produced;
                return extras;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) storeOwnerLazy.getValue());
        // Only owners that implement HasDefaultViewModelProviderFactory carry default extras. Any
        // other owner, or a null returned by one, leads to the empty extras below.
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        Object factoryOwner = null;
        if (hasFactory) {
            factoryOwner = owner;
        }

        HasDefaultViewModelProviderFactory factory = (HasDefaultViewModelProviderFactory) factoryOwner;
        extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
