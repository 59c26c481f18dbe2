/*
 * Picks the CreationExtras for a view model. It uses the producer's result when a producer is
 * given and returns non-null, then the owner's default extras, then CreationExtras.Empty.
 * VipCardListFragment passes a null producer, so there only the owner's defaults or the empty
 * extras apply.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VipCardExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy lazyOwner;

    public VipCardExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.lazyOwner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the Lazy resolves the owner here if no earlier call has done so.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
        if (extras == null) {
            // The result is never null: an owner without default extras still gets the empty
            // instance.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
