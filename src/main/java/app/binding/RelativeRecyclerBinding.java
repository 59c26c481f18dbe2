/*
 * Holds a RelativeLayout container, a RecyclerView and three text lines, plus an expanded flag and
 * a click listener. Both variables are set through abstract setters that a concrete subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeRecyclerBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    /**
     * Both variables start at Java defaults, false and null. Nothing in this class writes them, so
     * any value comes through the subclass's setExpanded and setClickHandler.
     */
    protected boolean mExpanded;
    protected View.OnClickListener mClickHandler;

    protected RelativeRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, RecyclerView list, TextView titleText, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
