/*
 * Keeps a FrescoImageView and a plain ImageView from an inflated item layout as final fields. The
 * field named itemView holds the FrescoImageView that was passed in, separate from the root handed
 * to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final FrescoImageView itemView;
    public final ImageView imageView;

    protected ImageItemBinding(Object bindingComponent, View root, int localFieldCount,
            FrescoImageView itemView,
            ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemView = itemView;
        this.imageView = imageView;
    }
}
