/*
 * Produces the CreationExtras handed to the view model factory when the model is created. Each
 * invoke recomputes the choice, and the owner is read only when the producer gives nothing.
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
 * Picks creation extras in this order: the explicit producer's extras if present and non-null,
 * then the owner's default extras, then CreationExtras.Empty. RankFragment2 passes a null
 * producer, so the owner's extras decide.
 */
public final class RankExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public RankExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = extrasProducer;
        CreationExtras extras;
        // The producer runs at most once per call. A null result is treated the same as having no
        // producer.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }

        // ownerLazy is read only on this path. A value that is not a ViewModelStoreOwner throws
        // ClassCastException.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ?
                (HasDefaultViewModelProviderFactory) owner : null;

        CreationExtras factory = hasDefaultViewModelProviderFactory != null ?
                hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;

        // Example: an owner without HasDefaultViewModelProviderFactory leaves factory null, so
        // CreationExtras.Empty is returned and the result is never null.
        return factory == null ? CreationExtras.Empty.INSTANCE : factory;
    }
}
