/*
 * Maps a pager position to a RankFragment: position 1 gets newInstance(1), while 0 and any other
 * position get newInstance(2), so a third tab would repeat the first.
 */
package app.article;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RankTabFragmentFactory extends Lambda implements Function1 {
    public static final RankTabFragmentFactory INSTANCE = new RankTabFragmentFactory();

    RankTabFragmentFactory() {
        super(1);
    }

    public final Fragment createFragment(int position) {
        return switch (position) {
            case 0 -> RankFragment.companion.newInstance(2);
            case 1 -> RankFragment.companion.newInstance(1);
            default -> RankFragment.companion.newInstance(2);
        };
    }

    public Object invoke(Object value) {
        // Unboxes the position from any Number before dispatching.
        return createFragment(((Number)value).intValue());
    }
}
