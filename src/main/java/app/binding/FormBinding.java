/*
 * Abstract binding base for a form row that holds an action button, an icon and three TextViews; a
 * click listener is handed in through the abstract setOnClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * FormBinding - 表单数据绑定基类
 * 字段: actionButton, iconImage, titleText, valueText, hintText
 */
public abstract class FormBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView titleText;

    public final TextView valueText;
    public final TextView hintText;
    // the names the screens read these views under
    public final TextView tvTitle;

    /**
     * valueText and hintText are adjacent parameters of the same type, so passing them swapped
     * still compiles but puts each value in the other view.
     */
    protected FormBinding(Object bindingComponent, View root, int viewCount,
            Button actionButton, ImageView iconImage,
            TextView titleText, TextView valueText, TextView hintText) {
        super(bindingComponent, root, viewCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
        // tvTitle is another name for hintText, not for titleText, so code that writes tvTitle
        // changes the hint view.
        this.tvTitle = hintText;
    }

    public abstract void setOnClickListener(View.OnClickListener listener);
}
