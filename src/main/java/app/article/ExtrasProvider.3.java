package app.article;

import androidx.fragment.app.k0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import cf.i_2;

import mf.a_2;

import nf.o_2;

/**
 * Extras are chosen in this order: an explicit producer's non-null result, then the owner's
 * default creation extras when it has a default factory, else CreationExtras.Empty.
 * DynamicFragment passes a null producer, so the owner's defaults apply.
 */
public final class ExtrasProvider extends o_2<CreationExtras> implements a_2<CreationExtras> {
    final a_2 extrasProducer;
    final i_2 ownerLazy;

    public ExtrasProvider(a_2 extrasProducer, i_2 lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        CreationExtras extras;
        a_2 producer = this.extrasProducer;
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = k0_2.a(this.ownerLazy);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            CreationExtras defaultExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            if (defaultExtras != null) {
                return defaultExtras;
            }
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
