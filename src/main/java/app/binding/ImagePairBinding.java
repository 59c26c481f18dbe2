/*
 * Gives code typed access to two ImageViews of one layout; the constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and stores both views as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

    public final ImageView leftImage;

    public final ImageView rightImage;

    protected ImagePairBinding(
            Object bindingComponent,
            View view,
            int localFieldCount, ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, view, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

}
