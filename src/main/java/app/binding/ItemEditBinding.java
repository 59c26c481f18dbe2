/*
 * Abstract binding exposing an EditText and a hint TextView from an item layout. The constructor
 * stores both after passing the component, root and local field count to ViewDataBinding, and no
 * variables are declared.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEditBinding extends ViewDataBinding  {

    public final EditText editText;
    public final TextView hintText;
    protected ItemEditBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editText
        , TextView hintText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.hintText = hintText;
    }

}
