/*
 * Keeps an image, a RecyclerView and a divider view as final fields set once at construction.
 * There are no bindable variables; callers attach the list's adapter and content themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView image;
    public final RecyclerView list;
    public final View divider;

    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, RecyclerView list, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.list = list;
        this.divider = divider;
    }

}
