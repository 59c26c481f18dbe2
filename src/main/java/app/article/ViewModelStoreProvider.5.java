package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Takes the store from the shared owner lazy, so the store, extras and factory all come from one
 * owner.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy viewModelOwner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.viewModelOwner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(viewModelOwner).getViewModelStore();
        return viewModelStore;
    }
}
