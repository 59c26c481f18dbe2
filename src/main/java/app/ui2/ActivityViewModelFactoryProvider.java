/*
 * Returns the hosting activity's default ViewModelProvider.Factory for a fragment. Together with
 * the activity store and extras providers, this makes a fragment's view model come from the
 * activity scope, so it is shared with the activity and with other fragments that do the same.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment val$a;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        val$a = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is looked up on each invoke rather than cached, so it always reflects the
        // activity the fragment is attached to at that time.
        ViewModelProvider.Factory defaultViewModelProviderFactory = val$a.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
