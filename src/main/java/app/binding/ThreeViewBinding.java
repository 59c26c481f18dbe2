/*
 * Stores a FrescoImageView and two TextViews of one bound layout as final fields, set once by a
 * subclass. text1 and text2 share a type, so their argument order decides which is which.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ThreeViewBinding extends ViewDataBinding {

    public final FrescoImageView icon;
    public final TextView text1;
    public final TextView text2;

    protected ThreeViewBinding(Object binding, View view, int variable, FrescoImageView icon, TextView text1, TextView text2)
    {
        super(binding, view, variable);
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
    }
}
