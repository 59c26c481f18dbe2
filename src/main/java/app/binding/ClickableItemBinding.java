/*
 * Abstract data-binding holder for a clickable item: it keeps three views and one click-listener
 * variable. setVariable routes id 3 to the abstract setClickListener, and a subclass stores the
 * value and applies it to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class ClickableItemBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.FrameLayout containerLayout;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView labelText;

    // local fields
    @Nullable
    protected android.view.View.OnClickListener clickListener;


    // getters and setters
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);


    protected ClickableItemBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull android.widget.FrameLayout containerLayout, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView labelText) {
        // The three view references are fixed here; only the listener can change later.
        super(bindingComponent, root, bindingFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted. The cast throws ClassCastException for a value that is not a
        // View.OnClickListener, while null passes through as a cleared listener.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is reported back as unknown instead of being ignored silently.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain variable, not an observable field, so there is nothing to react
        // to here.
        return false;
    }
}
