/*
 * Wraps a no-argument function so that its result comes back typed as a ViewModelStoreOwner.
 */
package app.article;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CastViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public CastViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast is unchecked, so a result that is not an owner throws ClassCastException here.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
