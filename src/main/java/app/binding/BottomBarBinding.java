/*
 * Abstract data-binding holder for a bottom bar made of a confirm button, a root ConstraintLayout,
 * a RecyclerView and a hint TextView. The constructor passes the component, root and index to
 * ViewDataBinding and then stores each view. How the click listener reaches the views is left to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomBarBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final ConstraintLayout rootLayout;

    public final RecyclerView itemList;

    public final TextView hintText;

    /**
     * Holds whatever a subclass's setClickListener stores; nothing in this class reads it.
     */
    protected View.OnClickListener clickListener;

    protected BottomBarBinding(Object bindingComponent, View root, int index, Button confirmButton, ConstraintLayout rootLayout, RecyclerView itemList, TextView hintText) {
        super(bindingComponent, root, index);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.hintText = hintText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
