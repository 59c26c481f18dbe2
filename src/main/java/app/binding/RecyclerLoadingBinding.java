/*
 * Stores one RecyclerView of a bound layout and a loading flag whose abstract setter leaves a
 * subclass to record the value and refresh views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLoadingBinding extends ViewDataBinding {

    protected boolean loading;
    public final RecyclerView list;

    protected RecyclerLoadingBinding(Object binding, View view, int variable, RecyclerView list)
    {
        super(binding, view, variable);
        this.list = list;
    }

    public abstract void setLoading(boolean loading);
}
