package app.article;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Uses the producer's extras when a producer is given and returns non-null. Otherwise it falls
 * back to the default creation extras of the fragment's m2() result; UserListFragment passes null,
 * so it always takes the fallback.
 */
public final class CreationExtrasProvider extends o_2<CreationExtras> implements a_2<CreationExtras> {
    final /* synthetic */ a_2 $extrasProducer;
    final /* synthetic */ Fragment $this_activityViewModels;

    public CreationExtrasProvider(a_2 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        a_2 function0 = this.$extrasProducer;
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.m2().getDefaultViewModelCreationExtras();
        m_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
