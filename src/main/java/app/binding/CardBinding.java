/*
 * Base binding for a card layout: it holds a root ConstraintLayout and seven text views as final
 * fields, set once in the constructor, plus a click-listener variable whose handling is left to
 * the subclass through setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView tagText;
    public final TextView actionText;
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView countText
        , TextView statusText
        , TextView tagText
        , TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.actionText = actionText;
    }
    /**
     * Abstract, so only the concrete subclass decides which views get this listener and when.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
