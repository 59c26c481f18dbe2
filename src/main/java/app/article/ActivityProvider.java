/*
 * Turns a producer's result into a ViewModelStoreOwner by casting it. In GoodsListFragment the
 * producer is a FragmentProvider, so the owner is that fragment itself.
 */
package app.article;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 fragmentProvider;

    public ActivityProvider(Function0 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {

        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
