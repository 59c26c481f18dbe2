package app.article;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy storeOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.storeOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store belongs to the owner taken from the lazy, so view models here live as long as
        // that owner. A null store fails the check below.
        ViewModelStore viewModelStore = FragmentViewModelLazyKt.a(this.storeOwner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
