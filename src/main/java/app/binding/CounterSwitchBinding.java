/*
 * Holds an EmptyStateView, a LoadMoreRecyclerView and a ColorSwipeRefreshLayout, and exposes the
 * last two again under the aliases recyclerView and refreshLayout. The constructor fills both
 * names from the same arguments, and a subclass implements setSelected.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class CounterSwitchBinding extends ViewDataBinding {
    @NonNull
    public final EmptyStateView counterView;
    @NonNull
    public final LoadMoreRecyclerView switchView;
    @NonNull
    public final ColorSwipeRefreshLayout toggleView;
    // the names the screens read these views under
    public final LoadMoreRecyclerView recyclerView;
    public final ColorSwipeRefreshLayout refreshLayout;
    protected boolean selected;

    protected CounterSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyStateView counterView, LoadMoreRecyclerView switchView,
        ColorSwipeRefreshLayout toggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counterView = counterView;
        this.switchView = switchView;
        this.toggleView = toggleView;
        // Each alias refers to the same object as its original field, so a change made through
        // either name shows through the other.
        this.recyclerView = switchView;
        this.refreshLayout = toggleView;
    }

    /**
     * Abstract; the protected selected field is there for the implementing subclass, and this
     * class never reads it.
     */
    public abstract void setSelected(boolean selected);
}
