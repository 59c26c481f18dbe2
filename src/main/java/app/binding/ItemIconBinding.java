/*
 * Exposes an item row's Fresco avatar, name text, icon image and time text as final fields, set
 * once in the constructor from views a subclass found. With no variables or setters here, the
 * content of these views is set elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemIconBinding extends ViewDataBinding {
    public final FrescoImageView avatarView;
    public final TextView nameText;
    public final ImageView iconImage;
    public final TextView timeText;

    protected ItemIconBinding(Object bindingComponent, View root, int localFieldCount,
                              FrescoImageView avatarView, TextView nameText, ImageView iconImage,
                              TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.timeText = timeText;
    }
}
