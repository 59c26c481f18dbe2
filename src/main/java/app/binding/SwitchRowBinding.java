/*
 * Holds an EmptyStateView and a LoadMoreRecyclerView from a layout a subclass inflates, together
 * with an enabled flag. A subclass's setEnabled implementation stores that flag; this class never
 * reads it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final EmptyStateView primaryView;
    public final LoadMoreRecyclerView secondaryView;
    protected boolean enabled;

    protected SwitchRowBinding(Object bindingComponent, View root, int localFieldCount, EmptyStateView primaryView, LoadMoreRecyclerView secondaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public abstract void setEnabled(boolean enabled);
}
