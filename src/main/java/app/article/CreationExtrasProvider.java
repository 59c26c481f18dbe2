/*
 * Chooses the CreationExtras for a ViewModel in three steps: the producer's result if it gives
 * one, else the owner's default extras, else CreationExtras.Empty. The owner is resolved from the
 * shared lazy only when the producer yields nothing.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProvider;
    final Lazy lazyOwner;

    public CreationExtrasProvider(Function0 extrasProvider, Lazy lazyOwner) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final CreationExtras invoke() {

        final Function0 factoryProducer = this.extrasProvider;

        // A null producer, as GoodsListFragment passes, skips straight to the owner.
        final CreationExtras extras = factoryProducer != null ? (CreationExtras) factoryProducer.invoke() : null;

        if (extras != null) {
            return extras;
        }

        final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());

        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras,
        // so they end in Empty; a Fragment owner does implement it and gives its own defaults.
        final HasDefaultViewModelProviderFactory defaultFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        final CreationExtras defaultExtras = defaultFactory != null ? defaultFactory.getDefaultViewModelCreationExtras() : null;

        final CreationExtras empty = CreationExtras.Empty.INSTANCE;

        if (defaultExtras == null) {
            return empty;
        }

        return defaultExtras;
    }
}
