/*
 * Abstract data-binding holder for a layout with a list view and a refresh layout, plus one
 * boolean variable. setVariable routes id 6 to the abstract setEnabled, which a subclass
 * implements to store and apply the value.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class SwitchItemBinding extends ViewDataBinding {


    @NonNull
    public final app.widget.LoadMoreRecyclerView switchHolder;

    @NonNull
    public final app.widget.ColorSwipeRefreshLayout iconHolder;

    // local fields
    protected boolean enabled;


    // getters and setters
    public abstract void setEnabled(boolean enabled);


    protected SwitchItemBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull app.widget.LoadMoreRecyclerView switchHolder, @NonNull app.widget.ColorSwipeRefreshLayout iconHolder) {
        super(bindingComponent, root, bindingFieldCount);
        this.switchHolder = switchHolder;
        this.iconHolder = iconHolder;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A null value fails with NullPointerException when unboxed; any other non-Boolean
            // value fails the cast.
            setEnabled((Boolean) variable);
        }
        else {
            // Ids other than 6 return false and leave the state unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
