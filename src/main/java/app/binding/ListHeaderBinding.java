/*
 * Stores a RecyclerView, two TextViews and a plain View of one bound layout as final fields,
 * filled once by a subclass, with no variables or binding steps declared.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView title;
    public final TextView subtitle;
    public final View divider;

    protected ListHeaderBinding(Object binding, View view, int variable, RecyclerView list, TextView title, TextView subtitle, View divider)
    {
        super(binding, view, variable);
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
