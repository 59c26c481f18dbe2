/*
 * Exposes a FontResizeView and a ResizableRecyclerView from one layout as public final fields, set
 * once by the protected constructor after ViewDataBinding has received the root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ljx.view.FontResizeView;

import app.widget.ResizableRecyclerView;

public abstract class FontResizeBaseBinding extends ViewDataBinding {

    // views
    public final FontResizeView resizeView;
    public final ResizableRecyclerView container;

    protected FontResizeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FontResizeView resizeView
        , ResizableRecyclerView container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.resizeView = resizeView;
        this.container = container;
    }
}
