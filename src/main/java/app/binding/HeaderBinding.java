/*
 * Base binding that exposes a layout's icon image view and title text view as final fields, set
 * once when the binding is constructed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final app.widget.FrescoImageView iconView;
    public final TextView titleText;
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView iconView
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
