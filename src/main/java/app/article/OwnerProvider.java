package app.article;

import androidx.lifecycle.ViewModelStoreOwner;

import mf.a_2;

import nf.o_2;

public final class OwnerProvider extends o_2<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {

    final a_2 fragmentProvider;

    public OwnerProvider(a_2 function0) {
        super(0);
        this.fragmentProvider = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast holds because the value supplied here is a fragment, which is a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
