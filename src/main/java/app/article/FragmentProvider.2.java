package app.article;

import androidx.fragment.app.Fragment;

import mf.a_2;

import nf.o_2;

/**
 * Supplies the fragment itself, which becomes the view model's store owner.
 */
public final class FragmentProvider extends o_2<Fragment> implements a_2<Fragment> {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
