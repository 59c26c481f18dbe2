/*
 * Gives typed access to a row with two Fresco images, avatarView and badgeView, and five text
 * views. The constructor stores them in parameter order, so a subclass must pass its views in
 * exactly that order; two arguments share FrescoImageView and four share TextView, so a swap would
 * still compile.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemStatsBinding extends ViewDataBinding {
    public final FrescoImageView avatarView;
    public final TextView nameText;
    public final FrescoImageView badgeView;
    public final TextView priceText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView dateText;

    protected ItemStatsBinding(Object bindingComponent, View root, int localFieldCount,
                               FrescoImageView avatarView, TextView nameText, FrescoImageView badgeView,
                               TextView priceText, TextView countText, TextView statusText,
                               TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.badgeView = badgeView;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
}
