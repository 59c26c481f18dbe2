/*
 * Abstract binding for a pair of EditTexts, each with a label TextView, plus a protected click
 * listener field. The constructor calls the ViewDataBinding constructor and then stores the four
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInputPairBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView firstLabel;
    public final TextView secondLabel;
    protected ItemInputPairBinding(Object bindingComponent, View root, int localFieldCount
        , EditText firstInput
        , EditText secondInput
        , TextView firstLabel
        , TextView secondLabel
        ) {
            super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

}
