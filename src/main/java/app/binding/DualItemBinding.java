/*
 * Keeps two FrescoImageView views and one label from an inflated item layout as public final
 * fields, so callers reach them without lookups; the constructor only stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class DualItemBinding extends ViewDataBinding {

    public final FrescoImageView leftItem;
    public final FrescoImageView rightItem;
    public final TextView labelText;

    protected DualItemBinding(Object bindingComponent, View root, int localFieldCount,
            FrescoImageView leftItem,
            FrescoImageView rightItem,
            TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.labelText = labelText;
    }
}
