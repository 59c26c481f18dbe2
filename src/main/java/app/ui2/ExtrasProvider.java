/*
 * Yields CreationExtras for a view model whose store owner comes from a lazily resolved owner,
 * trying three sources in turn: the given producer, then the owner's own default extras, then
 * CreationExtras.Empty.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<? extends CreationExtras> $extrasProducer;
    final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    ExtrasProvider(Function0<? extends CreationExtras> function0, Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        $extrasProducer = function0;
        $owner$delegate = lazy;
    }

    @NonNull
    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        Function0<? extends CreationExtras> function0 = $extrasProducer;
        // The producer wins only when it exists and returns non-null; ProductListFragment passes
        // null, so there the owner decides.
        if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
            // Reading the Lazy resolves the owner on first use, so the owner is looked up no
            // earlier than this call.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) $owner$delegate.getValue());
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                hasDefaultViewModelProviderFactory = null;
            }
            extras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            // An owner that is not a HasDefaultViewModelProviderFactory, or one that returns null,
            // ends with the empty extras rather than null.
            if (extras == null) {
                CreationExtras empty = CreationExtras.Empty.INSTANCE;
                return empty;
            }
        }
        return extras;
    }
}
