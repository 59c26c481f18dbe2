/*
 * Returns the hosting activity's default ViewModelProvider.Factory, matching ActivityStoreProvider
 * so an activity-scoped view model is created by the activity's own factory.
 */
package app.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_activityViewModels;

    ViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        $this_activityViewModels = $receiver;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is detached, and the null check throws
        // NullPointerException if the activity reports no factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
