package app.article;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DynamicTabFragmentFactory extends Lambda implements Function1 {
    public static final DynamicTabFragmentFactory INSTANCE = new DynamicTabFragmentFactory();

    DynamicTabFragmentFactory() {
        super(1);
    }

    /**
     * Index 1 gives ResourceTabsFragment; 0 and any other index, negatives included, give the
     * moments list, DynamicListFragment (the liking, commenting and deleting list that
     * DynamicListFragment2 shows without its clicks).
     */
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new DynamicListFragment();
        }
        if (i != 1) {
            return new DynamicListFragment();
        }
        return new ResourceTabsFragment();
    }

    @Override
    public Object invoke(Object obj) {
        return createFragment(((Number) obj).intValue());
    }
}
