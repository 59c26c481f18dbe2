/*
 * Abstract binding exposing a FrescoImageView and a TextView. The constructor stores both after
 * calling the ViewDataBinding constructor, and it declares no variables, listeners or observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemTextBinding extends ViewDataBinding  {

    public final FrescoImageView contentView;
    public final TextView textView;
    protected ItemTextBinding(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView contentView
        , TextView textView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.textView = textView;
    }

}
