/*
 * Declares two icon views and a click-listener variable that a subclass wires to the views. The
 * constructor stores the icons, and setClickListener is abstract so the subclass decides how the
 * listener reaches them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    protected IconPairBinding(Object binding, View view, int variable, ImageView leftIcon, ImageView rightIcon)
    {
        super(binding, view, variable);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
