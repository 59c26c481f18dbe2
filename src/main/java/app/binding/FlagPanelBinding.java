/*
 * Declares the three views of a panel and an expanded flag that a subclass turns into view
 * visibility. The constructor stores the views, and setExpanded is abstract so the subclass
 * records the flag and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class FlagPanelBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setExpanded, and a subclass reads it when bindings execute.
     */
    protected boolean expanded;
    public final EmptyStateView header;
    public final LoadMoreRecyclerView footer;
    public final ColorSwipeRefreshLayout toolbar;

    protected FlagPanelBinding(Object binding, View view, int variable, EmptyStateView header, LoadMoreRecyclerView footer, ColorSwipeRefreshLayout toolbar)
    {
        super(binding, view, variable);
        this.header = header;
        this.footer = footer;
        this.toolbar = toolbar;
    }

    public abstract void setExpanded(boolean expanded);
}
