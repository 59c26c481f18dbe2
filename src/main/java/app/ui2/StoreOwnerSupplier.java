/*
 * Turns any provider into a ViewModelStoreOwner source by invoking it and casting the result; a
 * provider that returns anything else fails the cast. In LoadMoreListFragment the provider yields
 * that fragment.
 */
package app.ui2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public StoreOwnerSupplier(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
