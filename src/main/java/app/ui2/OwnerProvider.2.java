/*
 * Turns a producer function into a ViewModelStoreOwner supplier by calling the producer on each
 * invoke and casting its result. The cast throws ClassCastException when the producer returns some
 * other type.
 */
package app.ui2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

    final Function0 parentOwner;

    public OwnerProvider(Function0 parentOwner) {
        super(0);
        this.parentOwner = parentOwner;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.parentOwner.invoke();
    }

}
