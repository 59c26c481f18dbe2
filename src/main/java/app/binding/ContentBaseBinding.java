/*
 * Exposes the one LoadMoreRecyclerView of a layout as the public content field, set once by the
 * protected constructor from a subclass that has already located the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;

public abstract class ContentBaseBinding extends ViewDataBinding {

    // views
    public final LoadMoreRecyclerView content;

    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LoadMoreRecyclerView content
        ) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }
}
