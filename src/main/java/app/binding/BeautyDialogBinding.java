/*
 * Holds the views of the beauty panel for subclasses to fill in: a RecyclerView, a LinearLayout
 * holding a DiscreteSeekBar, the ConstraintLayout root and a label. A subclass passes all five
 * views to the constructor and implements setClickListener. getClickListener reads back
 * clickListener, which stays null until something writes it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The beauty panel: the item list, the seek bar with its container and the beauty label.
 */
public abstract class BeautyDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout llSeekbarContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final org.adw.library.widgets.discreteseekbar.DiscreteSeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvBeauty;
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    /**
     * The views arrive in the order recycler list, seek bar container, root, seek bar, label; a
     * subclass must pass its casts in that same order.
     */
    protected BeautyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout llSeekbarContainer
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , org.adw.library.widgets.discreteseekbar.DiscreteSeekBar seekBar
        , android.widget.TextView tvBeauty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.llSeekbarContainer = llSeekbarContainer;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.tvBeauty = tvBeauty;
    }

    /**
     * The subclass decides how the listener is stored and when it reaches the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
