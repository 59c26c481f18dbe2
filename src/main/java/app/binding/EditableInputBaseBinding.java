/*
 * Base for an editable input row that exposes its input, frame, icon, list, two texts and divider
 * as public final fields. A concrete subclass passes the located views to the protected
 * constructor and implements setEditing and setClickListener, which receive the state and listener
 * that its bindings apply.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;

public abstract class EditableInputBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;
    /**
     * The editing state that subclasses receive through setEditing; this class declares it but
     * never reads or writes it.
     */
    protected boolean mEditing;

    // views
    public final EditText input;
    public final FrameLayout frame;
    public final ImageView icon;
    public final LoadMoreRecyclerView imageView;
    public final TextView textA;
    public final TextView textB;
    public final View divider;
    // variable setters

    public abstract void setEditing(boolean editing);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Each view argument is stored in the field of the same name, and bindingComponent, root and
     * localFieldCount go to ViewDataBinding first, so the fields are set only after the superclass
     * is ready.
     */
    protected EditableInputBaseBinding(Object bindingComponent, View root, int localFieldCount
        , EditText input
        , FrameLayout frame
        , ImageView icon
        , LoadMoreRecyclerView imageView
        , TextView textA
        , TextView textB
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.frame = frame;
        this.icon = icon;
        this.imageView = imageView;
        this.textA = textA;
        this.textB = textB;
        this.divider = divider;
    }
}
