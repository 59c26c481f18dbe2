/*
 * Holds a title TextView and a RadioButton for one row, supplied by a concrete subclass; the
 * remaining arguments go to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RadioButton radioButton;

    protected RadioRowBinding(Object obj, View view, int localFieldCount, TextView titleText, RadioButton radioButton) {
        super(obj, view, localFieldCount);
        this.titleText = titleText;
        this.radioButton = radioButton;
    }

}
