/*
 * Holds the avatar, image and text views of one layout as public final fields, so callers reach
 * them without looking them up; a concrete subclass finds the views and passes them to the
 * protected constructor, which gives the root and field count to ViewDataBinding before storing
 * each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class AvatarImageBaseBinding extends ViewDataBinding {

    // views
    public final FrescoImageView avatar;
    public final ImageView image;
    public final TextView text;

    protected AvatarImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView avatar
        , ImageView image
        , TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.image = image;
        this.text = text;
    }
}
