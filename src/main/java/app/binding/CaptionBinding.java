/*
 * Abstract binding holder for one caption TextView, stored after the component, root and index go
 * to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {

    public final TextView captionText;

    protected CaptionBinding(Object bindingComponent, View root, int index, TextView captionText) {
        super(bindingComponent, root, index);
        this.captionText = captionText;
    }
}
