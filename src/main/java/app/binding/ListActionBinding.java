/*
 * Holds an action button, a RecyclerView and an empty-state label; the protected constructor
 * passes the root and field count to ViewDataBinding and stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListActionBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyLabel;
    /**
     * No data is bound here, so callers must wire the list, the empty label and the button clicks
     * themselves.
     */
    protected ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, RecyclerView list, TextView emptyLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.list = list;
        this.emptyLabel = emptyLabel;
    }

}
