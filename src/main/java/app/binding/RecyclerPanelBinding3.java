/*
 * Abstract binding holder for a list panel: a RecyclerView and a TextView, stored by the
 * constructor in that order, with no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding3 extends ViewDataBinding {

    public final RecyclerView itemList;

    public final TextView emptyText;

    protected RecyclerPanelBinding3(Object bindingComponent, View root, int index, RecyclerView itemList, TextView emptyText) {
        super(bindingComponent, root, index);
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
