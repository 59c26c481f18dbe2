/*
 * Holds the three views of a swipe-refresh layout with an empty-state view and a load-more list,
 * plus a checked flag left to a subclass's setChecked. This class never reads the flag or changes
 * the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class ToggleRowBinding extends ViewDataBinding {
    public final EmptyStateView primaryView;
    public final LoadMoreRecyclerView secondaryView;
    public final ColorSwipeRefreshLayout rootView;
    protected boolean checked;

    protected ToggleRowBinding(Object bindingComponent, View root, int localFieldCount, EmptyStateView primaryView, LoadMoreRecyclerView secondaryView, ColorSwipeRefreshLayout rootView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.rootView = rootView;
    }

    public abstract void setChecked(boolean checked);
}
