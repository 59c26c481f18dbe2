package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import cf.i_2;

import mf.a_2;

import nf.o_2;

/**
 * Picks creation extras in order: the producer's, then the owner's defaults, then an empty set, so
 * the result is never null.
 */
public final class ExtrasProvider extends o_2<CreationExtras> implements a_2<CreationExtras> {

    final a_2 extrasProducer;
    final i_2 ownerLazy;

    public ExtrasProvider(a_2 function0, i_2 lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        // FansFragment passes a null producer, so this always falls through to the owner's
        // defaults.
        a_2 function0 = this.extrasProducer;
        CreationExtras creationExtras = null;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
        }
        if (creationExtras != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
