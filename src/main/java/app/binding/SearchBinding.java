/*
 * Stores an EditText, two FrameLayouts, a LinearLayout, an EmptyStateView and a RecyclerView of
 * one bound layout, plus two variables, an editable flag and a click listener. Both setters are
 * abstract, so a subclass stores each value and decides how the views reflect it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.EmptyStateView;

public abstract class SearchBinding extends ViewDataBinding {

    protected boolean editable;
    protected View.OnClickListener clickListener;
    public final EditText input;
    public final FrameLayout start;
    public final FrameLayout end;
    public final LinearLayout container;
    public final EmptyStateView model;
    public final RecyclerView list;

    /**
     * start and end are both FrameLayout, so argument order alone keeps them apart.
     */
    protected SearchBinding(Object binding, View view, int variable, EditText input, FrameLayout start, FrameLayout end, LinearLayout container, EmptyStateView model, RecyclerView list)
    {
        super(binding, view, variable);
        this.input = input;
        this.start = start;
        this.end = end;
        this.container = container;
        this.model = model;
        this.list = list;
    }

    public abstract void setEditable(boolean editable);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
