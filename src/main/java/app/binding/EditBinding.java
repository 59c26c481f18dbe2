/*
 * Abstract binding base for an edit screen that holds a submit button, an EditText, an icon and
 * three TextViews, plus a protected click listener slot. The views are fixed at construction, and
 * the listener is handed in later through the abstract setOnClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * EditBinding - 编辑页面数据绑定基类
 */
public abstract class EditBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    public final Button submitButton;
    public final EditText editField;
    public final ImageView iconImage;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    protected EditBinding(Object component, View root, int viewCount,
            Button submitButton, EditText editField, ImageView iconImage,
            TextView statusText, TextView subtitleText, TextView titleText) {
        super(component, root, viewCount);
        this.submitButton = submitButton;
        this.editField = editField;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Each subclass chooses which of its views receive this listener.
     */
    public abstract void setOnClickListener(View.OnClickListener listener);
}
