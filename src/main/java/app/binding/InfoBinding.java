/*
 * Stores a title TextView, a FrescoImageView and four more TextViews of one bound layout as final
 * fields. A subclass passes them in through the protected constructor, and no variables or binding
 * steps are declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class InfoBinding extends ViewDataBinding {

    public final TextView title;
    public final FrescoImageView model;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;

    protected InfoBinding(Object binding, View view, int variable, TextView title, FrescoImageView model, TextView text1, TextView text2, TextView text3, TextView text4)
    {
        super(binding, view, variable);
        this.title = title;
        this.model = model;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}
