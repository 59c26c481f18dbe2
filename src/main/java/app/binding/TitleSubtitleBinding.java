/*
 * Stores the title and subtitle TextViews of one bound layout as final fields, filled once by a
 * subclass. Both share a type, so argument order matters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;

    protected TitleSubtitleBinding(Object binding, View view, int variable, TextView title, TextView subtitle)
    {
        super(binding, view, variable);
        this.title = title;
        this.subtitle = subtitle;
    }
}
