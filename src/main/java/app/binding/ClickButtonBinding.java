/*
 * Holds an action button, a cancel button and a label for a concrete subclass. That subclass
 * implements setClickListener and has the protected clickListener field available to store the
 * listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ClickButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final Button cancelButton;
    public final TextView label;

    protected View.OnClickListener clickListener;

    protected ClickButtonBinding(Object obj, View view, int localFieldCount, MaterialButton actionButton,
                                 Button cancelButton, TextView label) {
        super(obj, view, localFieldCount);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.label = label;
    }

    /**
     * The annotation allows a null listener; what a null listener does is up to the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

}
