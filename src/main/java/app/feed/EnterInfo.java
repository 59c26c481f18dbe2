package app.feed;

import androidx.fragment.app.Fragment;

/**
 * A pager adapter that can hand out the fragment shown at a position, so that
 * app.widget.NestedScrollCoordinatorLayout can find the scrolling view inside the current page.
 */
public interface EnterInfo {

    /**
     * The fragment at position in the pager whose view id is containerId, or null when it is not
     * created yet.
     */
    Fragment findFragment(int containerId, int position);
}
