package app.article;

import androidx.fragment.app.Fragment;

import mf.a_2;

import nf.o_2;

/**
 * Returns the given fragment itself as the ViewModel owner, so the model lives as long as that
 * fragment.
 */
public final class ParentFragmentProvider extends o_2<Fragment> implements a_2<Fragment> {
    final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
