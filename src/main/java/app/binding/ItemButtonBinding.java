/*
 * Abstract binding for a layout with a MaterialButton, a status TextView and a plain Button, plus
 * a click listener variable. Subclasses implement setOnClickListener. The getter here only returns
 * what is stored in onClickListener, which holds null until something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemButtonBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final MaterialButton materialButton;
    public final TextView statusText;
    public final Button button;
    protected ItemButtonBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton materialButton
        , TextView statusText
        , Button button
        ) {
            super(bindingComponent, root, localFieldCount);
        this.materialButton = materialButton;
        this.statusText = statusText;
        this.button = button;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
