/*
 * Base binding that exposes one app FrescoImageView of a layout as a final field, set once when
 * the binding is built.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {
    public final app.widget.FrescoImageView contentView;
    protected ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
