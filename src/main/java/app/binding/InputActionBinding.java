/*
 * Base binding that exposes an edit field and a submit text view, and leaves the click-listener
 * variable to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputActionBinding extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public final EditText editField;
    public final TextView submitText;
    protected InputActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editField
        , TextView submitText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editField = editField;
        this.submitText = submitText;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
