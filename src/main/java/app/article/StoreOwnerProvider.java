/*
 * Calls the wrapped no-argument function and casts its result to ViewModelStoreOwner. A non-null
 * result of another type fails with ClassCastException.
 */
package app.article;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProvider;

    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.ownerProvider = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
