/*
 * Bundles four views of an avatar row as final public fields fixed at construction: an image, a
 * name line, a detail line and a badge image. It declares no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView detailText;
    public final ImageView badge;

    protected AvatarBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar, TextView nameText, TextView detailText, ImageView badge) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.detailText = detailText;
        this.badge = badge;
    }

}
