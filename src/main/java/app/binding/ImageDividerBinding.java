/*
 * Keeps an image, a second image of a custom type and a divider view as final fields set once at
 * construction. It declares no bindable variables, so callers set everything through the fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ImageDividerBinding extends ViewDataBinding {
    public final ImageView image;
    public final FrescoImageView content;
    public final View divider;

    protected ImageDividerBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, FrescoImageView content, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.content = content;
        this.divider = divider;
    }

}
