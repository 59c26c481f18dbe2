/*
 * Base for an input dialog with one button, one EditText, one image and three texts as public
 * final fields. A subclass passes the located views to the protected constructor and implements
 * setClickListener; mClickCallback is declared for that subclass and is not read here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;

    // views
    public final Button button;
    public final EditText input;
    public final ImageView image;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    // variable getters and setters

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * textA, textB and textC all take TextViews in sequence, so swapping two of them at the call
     * site compiles but shows text in the wrong place.
     */
    protected InputDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        , EditText input
        , ImageView image
        , TextView textA
        , TextView textB
        , TextView textC
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.input = input;
        this.image = image;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }
}
