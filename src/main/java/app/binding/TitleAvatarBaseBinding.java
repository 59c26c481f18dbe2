/*
 * Exposes a title TextView and a FrescoImageView avatar of one layout as public final fields,
 * stored once by the protected constructor after ViewDataBinding takes the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class TitleAvatarBaseBinding extends ViewDataBinding {

    // views
    public final TextView title;
    public final FrescoImageView avatar;

    protected TitleAvatarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , FrescoImageView avatar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.avatar = avatar;
    }
}
