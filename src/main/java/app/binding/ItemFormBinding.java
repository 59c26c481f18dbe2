/*
 * Abstract binding for a form layout with thirteen views: a submit Button, five EditTexts, two
 * hint TextViews, two RoundImageViews, an ImageView and two caption TextViews. It also holds a
 * protected click listener that subclasses set through setOnClickListener. The constructor calls
 * the ViewDataBinding constructor and then stores each view in its public final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class ItemFormBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final Button submitButton;
    public final EditText fieldOne;
    public final EditText fieldTwo;
    public final EditText fieldThree;
    public final EditText fieldFour;
    public final TextView hintOne;
    public final TextView hintTwo;
    public final EditText fieldFive;
    public final RoundImageView cardOne;
    public final RoundImageView cardTwo;
    public final ImageView imageView;
    public final TextView captionOne;
    public final TextView captionTwo;
    /**
     * Arguments are assigned strictly by position. Note that fieldFive comes after the two hints,
     * so a subclass must follow this parameter order rather than the numbering in the field names.
     */
    protected ItemFormBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , EditText fieldOne
        , EditText fieldTwo
        , EditText fieldThree
        , EditText fieldFour
        , TextView hintOne
        , TextView hintTwo
        , EditText fieldFive
        , RoundImageView cardOne
        , RoundImageView cardTwo
        , ImageView imageView
        , TextView captionOne
        , TextView captionTwo
        ) {
            super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.fieldFive = fieldFive;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imageView = imageView;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

}
