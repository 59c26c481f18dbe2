/*
 * Calls the wrapped supplier on each invocation and casts the result to ViewModelStoreOwner,
 * throwing ClassCastException if it is not one; RecordListFragment wraps this in a Lazy.
 */
package app.article;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 supplier;

    public OwnerSupplier(Function0 function0) {
        super(0);
        this.supplier = function0;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
