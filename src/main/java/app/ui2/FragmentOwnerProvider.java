/*
 * Hands back the captured fragment as a ViewModelStoreOwner, so view models resolved through it
 * live in that fragment's store; ProductListFragment passes its parent fragment here.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Fragment $fragment;

    FragmentOwnerProvider(Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }

    @Override
    @NonNull
    public final ViewModelStoreOwner invoke() {
        return $fragment;
    }
}
