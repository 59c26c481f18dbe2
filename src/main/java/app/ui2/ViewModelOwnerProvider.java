/*
 * Wraps an owner producer and casts whatever it returns to ViewModelStoreOwner. RoomManageDialog
 * feeds it a FragmentProvider and memoizes the result in a Lazy.
 */
package app.ui2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public ViewModelOwnerProvider(Function0 $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A producer that returns a non-owner fails here with ClassCastException.
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
