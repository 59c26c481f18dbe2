/*
 * Abstract binding exposing one FrescoImageView as tagInfo; the constructor stores it after
 * passing the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemTagBinding extends ViewDataBinding  {

    public final FrescoImageView tagInfo;
    protected ItemTagBinding(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView tagInfo
        ) {
            super(bindingComponent, root, localFieldCount);
        this.tagInfo = tagInfo;
    }

}
