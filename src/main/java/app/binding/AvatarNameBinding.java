/*
 * Exposes the three views of an avatar-and-name row, a RoundImageView and two labels, as final
 * fields that the protected constructor sets after ViewDataBinding receives the root and field
 * count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class AvatarNameBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView subtitleLabel;
    /**
     * nameLabel and subtitleLabel share a type, so callers must keep their order.
     */
    protected AvatarNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView avatar, TextView nameLabel, TextView subtitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameLabel = nameLabel;
        this.subtitleLabel = subtitleLabel;
    }

}
