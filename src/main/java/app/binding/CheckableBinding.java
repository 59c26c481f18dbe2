/*
 * Holds an empty-state panel, a LoadMoreRecyclerView stored under the name titleView, and a
 * selected flag. A concrete subclass supplies the setter for the flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class CheckableBinding extends ViewDataBinding {

    public final EmptyStateView panel;
    public final LoadMoreRecyclerView titleView;

    protected boolean selected;

    protected CheckableBinding(Object obj, View view, int localFieldCount, EmptyStateView panel,
                               LoadMoreRecyclerView titleView) {
        super(obj, view, localFieldCount);
        this.panel = panel;
        this.titleView = titleView;
    }

    /**
     * Abstract; the implementing subclass defines how the flag reaches the views.
     */
    public abstract void setSelected(boolean selected);

}
