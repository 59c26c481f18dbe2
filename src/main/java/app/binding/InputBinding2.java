/*
 * Abstract binding base holding one EditText and two TextViews, a title and a hint, each passed in
 * once by a subclass and final afterwards; it has no listener or variable of its own.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * InputBinding2 - 输入框数据绑定基类
 * 3个字段
 */
public abstract class InputBinding2 extends ViewDataBinding {
    public final EditText inputField;
    public final TextView titleText;
    public final TextView hintText;

    protected InputBinding2(Object component, View root, int viewCount,
            EditText inputField, TextView titleText, TextView hintText) {
        super(component, root, viewCount);
        this.inputField = inputField;
        this.titleText = titleText;
        this.hintText = hintText;
    }
}
