/*
 * Base for a layout arranged by a ConstraintLayout Flow helper, holding its three icons, two
 * buttons and two labels as public final fields. Subclasses supply the views through the protected
 * constructor and implement setOrder and setClickListener. getOrder here returns whatever mOrder
 * the subclass last stored, so the getter depends on setOrder updating that field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FlowLevelBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;
    /**
     * Starts at the Java default of 0 and changes only if a subclass's setOrder writes it;
     * getOrder returns it unchanged.
     */
    protected int mOrder;

    // views
    public final Flow flow;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final MaterialButton button;
    public final TextView labelA;
    public final Button buttonB;
    public final TextView labelB;
    // variable getters and setters

    public int getOrder() {
        return mOrder;
    }

    public abstract void setOrder(int order);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * The Flow helper is passed in first but holds no child views itself; it positions the views
     * it references inside the same ConstraintLayout.
     */
    protected FlowLevelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Flow flow
        , ImageView iconA
        , ImageView iconB
        , ImageView iconC
        , MaterialButton button
        , TextView labelA
        , Button buttonB
        , TextView labelB
        ) {
        super(bindingComponent, root, localFieldCount);
        this.flow = flow;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.button = button;
        this.labelA = labelA;
        this.buttonB = buttonB;
        this.labelB = labelB;
    }
}
