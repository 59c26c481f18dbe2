/*
 * Base binding that exposes an app EmptyStateView and a RecyclerView, with a checked-state
 * variable handled by the subclass through setChecked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPanelBinding2 extends ViewDataBinding {
    // variables
    protected boolean mChecked;

    public final app.widget.EmptyStateView panelView;
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    // the names the screens read these views under
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected RecyclerPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.EmptyStateView panelView
        , androidx.recyclerview.widget.RecyclerView recyclerList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelView = panelView;
        this.recyclerList = recyclerList;
        // recyclerView is the same object as recyclerList, so either name reaches the single list.
        this.recyclerView = recyclerList;
    }
    /**
     * Abstract; only the subclass decides what the checked state changes.
     */
    public abstract void setChecked(boolean Checked);
}
