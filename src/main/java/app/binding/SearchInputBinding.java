/*
 * Keeps the text input and the hint label of a search layout as final fields; storing the click
 * handler is left to a subclass through the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final EditText inputField;
    public final TextView hintText;
    // the names the screens read these views under
    public final EditText etInput;

    protected View.OnClickListener clickHandler;

    protected SearchInputBinding(Object bindingComponent, View root, int localFieldCount,
            EditText inputField,
            TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.hintText = hintText;
        // etInput is the same EditText object as inputField, so text read through either name is
        // identical.
        this.etInput = inputField;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
