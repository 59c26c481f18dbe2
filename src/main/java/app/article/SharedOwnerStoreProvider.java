/*
 * Supplies the ViewModelStore of a lazily resolved owner each time it is invoked.
 */
package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedOwnerStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy viewModelOwner;

    public SharedOwnerStoreProvider(Lazy owner) {
        super(0);
        this.viewModelOwner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolving the lazy here, not in the constructor, defers computing the owner until a
        // store is first asked for.
        ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) viewModelOwner.getValue()).getViewModelStore();
        return viewModelStore;
    }
}
