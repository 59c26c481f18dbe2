/*
 * Stores the icon and text views of one bound item layout as final fields for a subclass to fill.
 * No variables are declared, so content is set directly on the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView text;

    protected ItemIconTextBinding(Object binding, View view, int variable, ImageView icon, TextView text)
    {
        super(binding, view, variable);

        this.icon = icon;
        this.text = text;
    }
}
