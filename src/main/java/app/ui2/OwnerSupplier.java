/*
 * Turns any zero-argument supplier into a ViewModelStoreOwner producer by casting its result. A
 * result of another type fails with ClassCastException when invoked.
 */
package app.ui2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 supplier;

    public OwnerSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) supplier.invoke();
    }
}
