/*
 * Abstract data-binding holder for a title bar with a content layout, a flow layout and three text
 * views. It keeps them as public final fields. No variables are declared and no fields are
 * watched, so the binding itself never changes the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class TitleBarBinding extends ViewDataBinding {


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final app.widget.FlowLayout footerView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView countText;

    protected TitleBarBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull app.widget.FlowLayout footerView,
            @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView countText) {
        // The superclass takes the root before the five view references are stored; the references
        // are never reassigned afterwards.
        super(bindingComponent, root, bindingFieldCount);
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Always false, since this layout declares no variable under any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is never a field change to handle.
        return false;
    }
}
