/*
 * Produces the CreationExtras used to build a view model. It tries three sources in turn: extras
 * from the optional producer, then the default extras of the lazily resolved owner, then the empty
 * extras.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    /**
     * Resolved through getValue only inside invoke, so reading the owner waits until extras are
     * first requested.
     */
    final Lazy viewModelOwner;

    final Function0 extrasProducer;

    public OwnerExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.viewModelOwner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        Function0<CreationExtras> producer = extrasProducer;
        // A null producer and a producer that returns null both fall through to the owner's
        // defaults.
        if (producer != null) {
            result = (CreationExtras) producer.invoke();
            if (result != null) {
                return result;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) viewModelOwner.getValue());
        // An owner without a default factory contributes no extras, which leaves only the empty
        // fallback.
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factory != null) {
            result = factory.getDefaultViewModelCreationExtras();
        } else {
            result = null;
        }

        // Guarantees a non-null result, because callers always receive some extras.
        if (result == null) {
            result = CreationExtras.Empty.INSTANCE;
        }

        return result;
    }
}
