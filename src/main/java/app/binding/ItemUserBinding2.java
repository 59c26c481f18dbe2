/*
 * Abstract binding exposing a FrescoImageView and a name TextView; the constructor stores both
 * after passing the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemUserBinding2 extends ViewDataBinding  {

    public final FrescoImageView avatarInfo;
    public final TextView nameText;
    protected ItemUserBinding2(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView avatarInfo
        , TextView nameText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.avatarInfo = avatarInfo;
        this.nameText = nameText;
    }

}
