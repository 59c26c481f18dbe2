/*
 * Abstract data-binding holder for a card row layout. The subclass constructor passes in six
 * views, and they stay fixed for the binding's lifetime. No variables or observable fields exist,
 * so nothing here triggers a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class CardItemBinding extends ViewDataBinding {


    @NonNull
    public final app.widget.AnchorLabelView badgeHolder;

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final app.widget.FrescoImageView iconView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView countText;

    protected CardItemBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull app.widget.AnchorLabelView badgeHolder, @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull app.widget.FrescoImageView iconView, @NonNull android.widget.TextView titleText,
            @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView countText) {
        // The superclass receives the root and field count first; the view fields are assigned
        // only after that.
        super(bindingComponent, root, bindingFieldCount);
        this.badgeHolder = badgeHolder;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Always false, because no variable id is known to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so no field change ever needs a rebind.
        return false;
    }
}
