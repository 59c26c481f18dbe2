/*
 * Keeps the avatar image view and two text views of a header layout as public final fields; the
 * constructor passes the root and the counts on to ViewDataBinding and stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class HeaderInfoBinding extends ViewDataBinding {

    public final FrescoImageView avatarView;
    public final TextView nameText;
    public final TextView idText;

    protected HeaderInfoBinding(Object bindingComponent, View root, int localFieldCount,
            FrescoImageView avatarView,
            TextView nameText,
            TextView idText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.idText = idText;
    }
}
