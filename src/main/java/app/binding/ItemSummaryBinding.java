/*
 * Holds a row's title and subtitle texts and two Fresco image views, iconView and badgeView. Both
 * image parameters and both text parameters share a type, so the compiler cannot catch a subclass
 * passing either pair in swapped order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final TextView titleText;
    public final FrescoImageView iconView;
    public final FrescoImageView badgeView;
    public final TextView subtitleText;

    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView titleText, FrescoImageView iconView,
                                 FrescoImageView badgeView, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.subtitleText = subtitleText;
    }
}
