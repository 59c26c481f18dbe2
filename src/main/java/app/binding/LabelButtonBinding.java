/*
 * Keeps the two views of a label-and-button layout, a TextView and a Button, in final fields that
 * the protected constructor fills after passing the root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelButtonBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final Button actionButton;
    protected LabelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.actionButton = actionButton;
    }

}
