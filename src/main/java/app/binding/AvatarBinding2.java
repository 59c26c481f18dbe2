/*
 * Base binding that exposes a layout's avatar image view and its name and time text views as final
 * public fields, set once in the constructor after the ViewDataBinding parent is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding2 extends ViewDataBinding {
    public final app.widget.FrescoImageView avatarView;
    public final TextView nameText;
    public final TextView timeText;
    protected AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView avatarView
        , TextView nameText
        , TextView timeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
