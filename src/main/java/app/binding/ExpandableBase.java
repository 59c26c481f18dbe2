/*
 * Holds a recycler view and a swipe-refresh layout handed in by a subclass. It also keeps a click
 * listener and an expanded flag, which subclasses store through the abstract setters and callers
 * read back through the getters. Neither value is applied to a view here; each subclass decides
 * how they reach its views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A refreshable list that an expanded flag shows or hides.
 */
public abstract class ExpandableBase extends ViewDataBinding {
    @NonNull
    public final app.widget.LoadMoreRecyclerView recyclerView;
    @NonNull
    public final app.widget.ColorSwipeRefreshLayout swipeRefresh;
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    /**
     * Starts false, just as clickListener starts null, until a subclass setter assigns it.
     */
    protected boolean expanded;
    protected ExpandableBase(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.LoadMoreRecyclerView recyclerView
        , app.widget.ColorSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean isExpanded() {
        return expanded;
    }
}
