/*
 * Pairs a RecyclerView with a text view named emptyText, both handed in by a subclass. Nothing
 * here decides which of the two is visible.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListEmptyBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final TextView emptyText;

    protected ListEmptyBinding(Object bindingComponent, View root, int localFieldCount,
                               RecyclerView listView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.emptyText = emptyText;
    }
}
