/*
 * Base binding that exposes a layout's input edit field and its hint text view as final fields,
 * set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {
    public final EditText inputField;
    public final TextView hintText;
    protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputField
        , TextView hintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.hintText = hintText;
    }
}
