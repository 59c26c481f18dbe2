/*
 * Maps a pager position to a newly built list fragment, with one fragment type for each index from
 * 0 to 4. It is shared through a single stateless INSTANCE, and every call returns a fresh
 * fragment.
 */
package app.article;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PageFactory extends Lambda implements Function1 {
    public static final PageFactory INSTANCE = new PageFactory();

    PageFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return createPage(((Number) obj).intValue());
    }

    public final Fragment createPage(int position) {
        switch (position) {
            case 0:
                return new GoodsListFragment();
            case 1:
                return new ItemListFragment();
            case 2:
                return new MountListFragment();
            case 3:
                return new VipCardListFragment();
            case 4:
                return new HeadListFragment();
            // Any position outside 0 to 4, such as 5 or -1, falls back to the same fragment type
            // as position 0.
            default:
                return new GoodsListFragment();
        }
    }
}
