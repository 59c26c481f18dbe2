/*
 * Turns a fragment producer into a ViewModelStoreOwner producer by invoking it on each call and
 * casting the result; a result that is not a ViewModelStoreOwner throws ClassCastException.
 */
package app.article;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 fragmentProvider;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.fragmentProvider = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
