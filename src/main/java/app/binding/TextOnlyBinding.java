/*
 * Holds the single TextView of one bound layout under two final fields, text and textView, which
 * refer to the same view, so either name reaches it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    public final TextView text;

    // the names the screens read these views under

    public final TextView textView;

    protected TextOnlyBinding(Object binding, View view, int variable, TextView text)
    {
        super(binding, view, variable);
        this.text = text;
        this.textView = text;
    }
}
