/*
 * Exposes one form layout's container, EditText, two ImageViews and Button as typed fields, and
 * declares setClickListener for a concrete subclass. The constructor forwards binding component,
 * root and observed-field count to ViewDataBinding and stores the five views unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {

    /**
     * Unassigned in this class, so it stays null until a subclass stores a listener here.
     */
    protected View.OnClickListener mClickCallback;

    public final LinearLayout container;

    public final EditText inputField;

    public final ImageView clearImage;

    public final ImageView eyeImage;

    public final Button submitButton;

    protected InputFormBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            LinearLayout container,
            EditText inputField,
            ImageView clearImage,
            ImageView eyeImage,
            Button submitButton) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.inputField = inputField;
        this.clearImage = clearImage;
        this.eyeImage = eyeImage;
        this.submitButton = submitButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
