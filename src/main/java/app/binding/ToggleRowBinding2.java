/*
 * Abstract binding holder pairing a LoadMoreRecyclerView with a ColorSwipeRefreshLayout. It also
 * holds a protected checked flag that only a subclass's setChecked can change.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

public abstract class ToggleRowBinding2 extends ViewDataBinding {

    public final LoadMoreRecyclerView progressBar;

    public final ColorSwipeRefreshLayout imageSlot;

    /**
     * false by default; this class declares no getter for it.
     */
    protected boolean checked;

    protected ToggleRowBinding2(Object bindingComponent, View root, int index, LoadMoreRecyclerView progressBar, ColorSwipeRefreshLayout imageSlot) {
        super(bindingComponent, root, index);
        this.progressBar = progressBar;
        this.imageSlot = imageSlot;
    }

    public abstract void setChecked(boolean checked);
}
