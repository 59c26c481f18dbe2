/*
 * Abstract binding that exposes one RedPacketRainView2 from its layout as avatarInfo; the
 * constructor stores it after passing the component, root and local field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RedPacketRainView2;

public abstract class ItemAvatarBinding extends ViewDataBinding  {

    public final RedPacketRainView2 avatarInfo;
    protected ItemAvatarBinding(Object bindingComponent, View root, int localFieldCount
        , RedPacketRainView2 avatarInfo
        ) {
            super(bindingComponent, root, localFieldCount);
        this.avatarInfo = avatarInfo;
    }

}
