/*
 * Abstract binding for a row layout with two nested ConstraintLayouts, left and right ImageViews
 * and three TextViews, plus a protected click listener set through the abstract
 * setOnClickListener. The constructor calls the ViewDataBinding constructor and then stores each
 * view in its public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    /**
     * containerLayout and contentLayout share a type, as do iconLeft and iconRight, so argument
     * order is the only thing that keeps each pair apart.
     */
    protected ItemRowBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout containerLayout
        , ConstraintLayout contentLayout
        , ImageView iconLeft
        , ImageView iconRight
        , TextView titleText
        , TextView subtitleText
        , TextView countText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

}
