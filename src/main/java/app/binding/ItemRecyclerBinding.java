/*
 * Abstract binding exposing a single RecyclerView from its layout; the constructor stores it after
 * passing the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRecyclerBinding extends ViewDataBinding  {

    public final RecyclerView recyclerView;
    protected ItemRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
