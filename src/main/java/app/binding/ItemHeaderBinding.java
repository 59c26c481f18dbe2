/*
 * Gives a header row typed access to its icon and two text views, which a subclass passes in. No
 * variables are bound, so any content is set through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ItemHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
