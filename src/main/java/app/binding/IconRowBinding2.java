/*
 * Abstract binding holder for a row of five ImageViews, stored in parameter order icon1 to icon5
 * after the ViewDataBinding setup; it binds no variables or listeners.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    protected IconRowBinding2(Object bindingComponent, View root, int index, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5) {
        super(bindingComponent, root, index);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
    }
}
