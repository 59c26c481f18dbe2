/*
 * Keeps an empty-state view, a load-more list and a swipe-refresh layout from one inflated layout
 * as final fields. Handling of the isChecked variable is left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;
import app.widget.ColorSwipeRefreshLayout;

public abstract class BaseSwitchBinding extends ViewDataBinding {

    public final EmptyStateView headerView;
    public final LoadMoreRecyclerView contentView;
    public final ColorSwipeRefreshLayout footerView;

    /**
     * Written only by subclasses through setChecked; nothing in this class reads it.
     */
    protected boolean isChecked;

    protected BaseSwitchBinding(Object bindingComponent, View view, int localFieldCount,
            EmptyStateView headerView,
            LoadMoreRecyclerView contentView,
            ColorSwipeRefreshLayout footerView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    public abstract void setChecked(boolean isChecked);

}
