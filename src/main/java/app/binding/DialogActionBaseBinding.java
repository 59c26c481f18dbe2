/*
 * Base for a dialog layout that gathers its buttons, input field, images, texts and three
 * ConstraintLayout groups as public final fields. A concrete subclass locates the views, passes
 * them to the protected constructor in the order declared there, and implements the abstract
 * setClickListener. The protected mClickCallback field sits beside it for subclasses; this class
 * only declares it and never reads it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.widget.FrescoImageView;

public abstract class DialogActionBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;

    // views
    public final MaterialButton primaryButton;
    public final Button leftButton;
    public final Button rightButton;
    public final Button centerButton;
    public final MaterialButton actionButton;
    public final EditText inputField;
    /**
     * A ConstraintLayout Group changes the visibility of every view it references at once, so
     * callers can show or hide a whole block of the dialog through groupA, groupB or groupC.
     */
    public final Group groupA;
    public final Group groupB;
    public final Group groupC;
    public final ImageView imageView;
    public final FrescoImageView avatar;
    public final TextView titleText;
    public final TextView subtitleText;
    // variable getters and setters

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Several parameters share a type or a supertype (MaterialButton is a Button, and there are
     * three Groups and two TextViews), so a subclass that swaps two arguments still compiles but
     * binds the wrong view; the order here must match the subclass call exactly.
     */
    protected DialogActionBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton primaryButton
        , Button leftButton
        , Button rightButton
        , Button centerButton
        , MaterialButton actionButton
        , EditText inputField
        , Group groupA
        , Group groupB
        , Group groupC
        , ImageView imageView
        , FrescoImageView avatar
        , TextView titleText
        , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.groupA = groupA;
        this.groupB = groupB;
        this.groupC = groupC;
        this.imageView = imageView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
