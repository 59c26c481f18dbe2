/*
 * Holds three text views and one button from an inflated layout as public final fields. It
 * declares no variables or listeners, so callers set text and click handling on the views
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final Button actionButton;

    protected TripleTextBinding(Object bindingComponent, View view, int localFieldCount,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            Button actionButton
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
    }
}
