package app.family;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Extras from providerAlias win when it is present and returns non-null. Otherwise the activity
 * defaults are used.
 */
public final class CreationExtrasProvider extends nf.o_2<CreationExtras> implements mf.a_2<CreationExtras> {
    @Override
    public final CreationExtras invoke() {
        mf.a_2 provider = providerAlias;
        CreationExtras extras;
        if (provider != null) {
            extras = (CreationExtras) provider.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // The fragment passes a null providerAlias, so this path always runs there.
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }

    public CreationExtrasProvider(
            mf.a_2 providerAlias,
            Fragment fragment
    ) {
        super(0);
        this.providerAlias = providerAlias;
        this.fragment = fragment;
    }

    final mf.a_2 providerAlias;

    final Fragment fragment;
}
