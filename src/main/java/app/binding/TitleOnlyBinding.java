/*
 * Abstract binding holder with a single title TextView, stored after the ViewDataBinding setup; it
 * binds no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleOnlyBinding extends ViewDataBinding {

    public final TextView titleText;

    protected TitleOnlyBinding(Object bindingComponent, View root, int index, TextView titleText) {
        super(bindingComponent, root, index);
        this.titleText = titleText;
    }
}
