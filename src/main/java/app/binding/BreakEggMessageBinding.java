/*
 * Base binding for a layout with one TextView. A subclass passes the view to the constructor after
 * the component, root and local field count. It is kept in a final field that callers read
 * directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A chat line about a broken egg: one text.
 */
public abstract class BreakEggMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    protected BreakEggMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
