/*
 * Stores the icon and text views of one bound layout as final fields, filled once by a subclass
 * through the protected constructor, with no variables or binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView text;

    protected ImageTextBinding(Object binding, View view, int variable, ImageView icon, TextView text)
    {
        super(binding, view, variable);
        this.icon = icon;
        this.text = text;
    }
}
