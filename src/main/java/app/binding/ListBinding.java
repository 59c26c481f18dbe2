/*
 * Holds one RecyclerView under two names, recyclerView and listView. Both final fields are set
 * from the same constructor argument, so they always refer to the same view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    // the names the screens read these views under

    public final RecyclerView listView;

    protected ListBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.listView = recyclerView;
    }

}
