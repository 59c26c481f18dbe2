/*
 * Stores the header, list and footer views of one bound layout as final fields, set once by the
 * subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.EmptyStateView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    /**
     * No setter is declared in this class, so only subclass code reads or writes this flag.
     */
    protected boolean expanded;
    public final EmptyStateView header;
    public final RecyclerView list;
    public final ColorSwipeRefreshLayout footer;

    protected RecyclerPanelBinding(Object binding, View view, int variable, EmptyStateView header, RecyclerView list, ColorSwipeRefreshLayout footer)
    {
        super(binding, view, variable);
        this.header = header;
        this.list = list;
        this.footer = footer;
    }
}
