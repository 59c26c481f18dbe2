/*
 * Defers to another owner producer on every call and returns whatever it yields; wrapped in a Lazy
 * by ProductListFragment, it runs once and its owner is reused.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0<? extends ViewModelStoreOwner> $ownerProducer;

    OwnerProvider(Function0<? extends ViewModelStoreOwner> function0) {
        super(0);
        $ownerProducer = function0;
    }

    @NonNull
    @Override
    public final ViewModelStoreOwner invoke() {
        return $ownerProducer.invoke();
    }
}
