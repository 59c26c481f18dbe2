/*
 * Base binding that exposes five text views of a layout as final fields, set once in the
 * constructor after the ViewDataBinding parent is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView countText;
    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView titleText
        , TextView timeText
        , TextView statusText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
    }
}
