/*
 * Pairs a LoadMoreRecyclerView with a ColorSwipeRefreshLayout as final fields set by the protected
 * constructor. setExpanded is left to a subclass, which can keep the value in the protected
 * expanded field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class ExpandableBinding extends ViewDataBinding {
    @NonNull
    public final LoadMoreRecyclerView switchView;
    @NonNull
    public final ColorSwipeRefreshLayout toggleView;
    protected boolean expanded;

    protected ExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadMoreRecyclerView switchView, ColorSwipeRefreshLayout toggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.toggleView = toggleView;
    }

    /**
     * Abstract; nothing in this class reads expanded, so any effect on the views comes from the
     * subclass.
     */
    public abstract void setExpanded(boolean expanded);
}
