/*
 * Supplies CreationExtras for building the view model. A non-null result from the optional
 * providerAlias wins; otherwise the hosting activity's default extras are used.
 */
package app.family;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda<CreationExtras> implements kotlin.jvm.functions.Function0<CreationExtras> {
    @Override
    public final CreationExtras invoke() {
        kotlin.jvm.functions.Function0 provider = providerAlias;
        CreationExtras extras;
        // ArticleDetailFragment passes null here, so it always gets the activity's extras. A
        // provider that returns null also falls through to them.
        if (provider != null) {
            extras = (CreationExtras) provider.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(
            kotlin.jvm.functions.Function0 providerAlias,
            Fragment fragment
    ) {
        super(0);
        this.providerAlias = providerAlias;
        this.fragment = fragment;
    }

    final kotlin.jvm.functions.Function0 providerAlias;

    final Fragment fragment;
}
