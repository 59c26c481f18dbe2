/*
 * Stores two ImageViews and a TextView of one bound layout as final fields, filled once by a
 * subclass. icon1 and icon2 share a type, so argument order decides which view each field holds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoIconTextBinding extends ViewDataBinding {

    public final ImageView icon1;
    public final ImageView icon2;
    public final TextView text;

    protected TwoIconTextBinding(Object binding, View view, int variable, ImageView icon1, ImageView icon2, TextView text)
    {
        super(binding, view, variable);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.text = text;
    }
}
