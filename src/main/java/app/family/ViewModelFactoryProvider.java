/*
 * Returns the hosting activity's default ViewModelProvider factory when invoked, so view models
 * built with it are created the way the activity would create them. requireActivity throws if the
 * fragment is detached.
 */
package app.family;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }

    public ViewModelFactoryProvider(
            Fragment fragment
    ) {
        super(0);
        this.fragment = fragment;
    }

    final Fragment fragment;
}
