/*
 * Holds a FrameLayout container, an EmptyStateView, a LoadMoreRecyclerView, a
 * ColorSwipeRefreshLayout and a NestedScrollCoordinatorLayout, each stored once by the protected
 * constructor. A subclass implements setLoading and can keep the value in the protected loading
 * field; this class itself never reads it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;
import app.widget.NestedScrollCoordinatorLayout;

public abstract class LoadingPanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EmptyStateView counterView;
    @NonNull
    public final LoadMoreRecyclerView switchView;
    @NonNull
    public final ColorSwipeRefreshLayout toggleView;
    @NonNull
    public final NestedScrollCoordinatorLayout liveBadge;
    /**
     * False by Java's default until a subclass's setLoading stores a value.
     */
    protected boolean loading;

    protected LoadingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, EmptyStateView counterView,
        LoadMoreRecyclerView switchView, ColorSwipeRefreshLayout toggleView,
        NestedScrollCoordinatorLayout liveBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.counterView = counterView;
        this.switchView = switchView;
        this.toggleView = toggleView;
        this.liveBadge = liveBadge;
    }

    /**
     * Abstract; whether loading drives the refresh spinner, the empty view or neither is up to the
     * subclass.
     */
    public abstract void setLoading(boolean loading);
}
