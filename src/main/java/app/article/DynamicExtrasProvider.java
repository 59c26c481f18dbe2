/*
 * Supplies the CreationExtras a lazily built view model is created with, and resolves the owner
 * lazy only when no producer gives extras.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Extras are chosen in this order: an explicit producer's non-null result, then the owner's
 * default creation extras when it has a default factory, else CreationExtras.Empty.
 * DynamicFragment passes a null producer, so the owner's defaults apply.
 */
public final class DynamicExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null; then only the owner path runs.
     */
    final Function0 extrasProducer;
    /**
     * Must yield a ViewModelStoreOwner; getValue is never called when the producer returns extras,
     * so the owner stays unresolved in that case.
     */
    final Lazy ownerLazy;

    public DynamicExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // The producer is invoked once, and its result is assigned and tested in the same
        // condition.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        // A lazy holding anything other than a ViewModelStoreOwner throws ClassCastException here.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            // Read only for owners implementing the interface; a null answer drops to the empty
            // extras below.
            CreationExtras defaultExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            if (defaultExtras != null) {
                return defaultExtras;
            }
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
