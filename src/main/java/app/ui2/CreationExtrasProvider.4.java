/*
 * Picks the creation extras for a view model whose owner is held in a Lazy. Non-null extras from
 * the optional producer come first. Next come the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty comes last, so the result is never
 * null.
 */
package app.ui2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;

    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // A null producer and a producer that returns null both fall through to the owner-based
        // lookup.
        if (this.extrasProducer != null) {
            extras = (CreationExtras)this.extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory factory;
        // An owner without a default factory contributes no extras; instanceof is also false for a
        // null owner.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factory = null;
        }

        if (factory != null) {
            extras = factory.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        // Empty is the fallback both for owners that lack default extras and for a null result
        // from getDefaultViewModelCreationExtras.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }

}
