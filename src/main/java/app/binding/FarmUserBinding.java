/*
 * Holds the avatar, badge and name views of a user row as final fields, each set once by a
 * subclass constructor that finds the views and passes them up; no variable is declared.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A farm user row: avatar, name and a badge.
 */
public abstract class FarmUserBinding extends ViewDataBinding {
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * _localFieldCount goes straight to ViewDataBinding; FarmUserBindingImpl passes 0, as it
     * observes no fields.
     */
    protected FarmUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView avatarView
        , android.widget.ImageView badgeView
        , android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.nameText = nameText;
    }
}
