/*
 * Holds an item row's Fresco avatar and name text, which a subclass passes in after inflating the
 * layout; no variables are bound.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemUserBinding extends ViewDataBinding {
    public final FrescoImageView avatarView;
    public final TextView nameText;
    // the names the screens read these views under
    public final FrescoImageView ivWaiting;

    protected ItemUserBinding(Object bindingComponent, View root, int localFieldCount,
                              FrescoImageView avatarView, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        // ivWaiting gets the same reference as avatarView rather than a second view, so anything
        // set through one name shows on the other.
        this.ivWaiting = avatarView;
    }
}
