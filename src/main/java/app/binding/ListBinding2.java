/*
 * Base binding that exposes a single RecyclerView as a final field, set once when the binding is
 * built.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
    public final RecyclerView listView;
    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
