/*
 * Abstract binding exposing an ImageView, a FrescoImageView and a label TextView of an item
 * layout. The constructor assigns each parameter to its public final field after calling the
 * ViewDataBinding constructor, and it declares no variables or listeners.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemImageTextBinding extends ViewDataBinding  {

    public final ImageView iconView;
    public final FrescoImageView infoView;
    public final TextView labelText;
    protected ItemImageTextBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , FrescoImageView infoView
        , TextView labelText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.infoView = infoView;
        this.labelText = labelText;
    }

}
