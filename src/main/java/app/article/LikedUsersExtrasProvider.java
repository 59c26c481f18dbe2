/*
 * Supplies CreationExtras for LikedUsersFragment's view model. It uses the given provider's result
 * when that is non-null. Next it tries the default extras of the lazily resolved store owner, if
 * that owner implements HasDefaultViewModelProviderFactory. Last it falls back to
 * CreationExtras.Empty, so it never returns null.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LikedUsersExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProvider;

    final Lazy storeOwner;

    public LikedUsersExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProvider = function0;
        this.storeOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProvider;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading storeOwner resolves the lazy owner here if nothing has resolved it yet. The
        // owner must be a ViewModelStoreOwner or the cast throws.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
