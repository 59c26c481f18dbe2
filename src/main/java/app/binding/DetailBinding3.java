/*
 * Base binding for a detail layout built only from text views: ten of them are held as final
 * fields, set once in the constructor, and a click-listener variable is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding3 extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public final TextView titleText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView tagText;
    public final TextView remarkText;
    public final TextView actionText;
    protected DetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView nameText
        , TextView timeText
        , TextView statusText
        , TextView countText
        , TextView priceText
        , TextView detailText
        , TextView tagText
        , TextView remarkText
        , TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.tagText = tagText;
        this.remarkText = remarkText;
        this.actionText = actionText;
    }
    /**
     * Abstract; the subclass chooses which of the text views react to this listener.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
