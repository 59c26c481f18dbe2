package app.article;

import androidx.lifecycle.ViewModelStoreOwner;

import mf.a_2;

import nf.o_2;

/**
 * Casts whatever the wrapped provider returns. The provider must return a ViewModelStoreOwner, or
 * the cast throws ClassCastException.
 */
public final class OwnerProvider extends o_2<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {
    final a_2 provider;

    public OwnerProvider(a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
