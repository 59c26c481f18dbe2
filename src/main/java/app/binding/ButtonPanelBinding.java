/*
 * Abstract data-binding holder for a button panel layout. It keeps the four views a subclass
 * passes in as public final fields, and it accepts no layout variables and watches no fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ButtonPanelBinding extends ViewDataBinding {


    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final app.widget.FrescoImageView iconView;

    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public final android.widget.TextView secondaryText;

    protected ButtonPanelBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull app.widget.FrescoImageView iconView,
            @NonNull android.widget.TextView primaryText, @NonNull android.widget.TextView secondaryText) {
        // The views are stored after the superclass has set up the root, and they are never
        // reassigned.
        super(bindingComponent, root, bindingFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is refused, because this layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
