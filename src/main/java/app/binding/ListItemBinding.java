/*
 * Holds an empty-state footer and a load-more list, plus expanded and click-listener variables
 * that a concrete subclass binds through the two abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.EmptyStateView;
import app.widget.LoadMoreRecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {
    public final EmptyStateView footer;
    public final LoadMoreRecyclerView thumbnail;
    /**
     * Starts false, and clickHandler starts null. The setters' parameters share these names, so
     * implementations must assign through this.
     */
    protected boolean expanded;
    protected View.OnClickListener clickHandler;

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount, EmptyStateView footer, LoadMoreRecyclerView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        this.thumbnail = thumbnail;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
