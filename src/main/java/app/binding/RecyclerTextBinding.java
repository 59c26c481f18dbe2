/*
 * Exposes a RecyclerView and a title TextView of one layout as typed fields; the constructor
 * forwards binding component, root and observed-field count to ViewDataBinding and stores both
 * views as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView titleText;

    protected RecyclerTextBinding(
            Object bindingComponent,
            View view,
            int localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
