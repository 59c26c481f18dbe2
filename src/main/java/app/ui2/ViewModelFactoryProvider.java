/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, so view models are built by
 * the activity's factory. requireActivity() throws IllegalStateException when the fragment isn't
 * attached, and the null check throws if the activity returns no factory.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ViewModelFactoryProvider(
            Fragment fragment
    ) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory it = this.fragment.requireActivity()
                .getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(
                it,
                "requireActivity().defaultViewModelProviderFactory"
        );
        return it;
    }
}
