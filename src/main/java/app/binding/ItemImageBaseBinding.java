/*
 * Pairs an ImageView with a LoadMoreRecyclerView from one layout as public final fields, set by
 * the protected constructor. A subclass implements setClickListener; mClickCallback is declared
 * for its use and this class never reads it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;

public abstract class ItemImageBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;

    // views
    public final ImageView imageView;
    public final LoadMoreRecyclerView itemView;
    // variable getters and setters

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    protected ItemImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , LoadMoreRecyclerView itemView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.itemView = itemView;
    }
}
