/*
 * Holds the views of a bar with an action button, name and time texts, a guideline and an image. A
 * concrete subclass locates these views and passes them in, and it also supplies setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.widget.FrescoImageView;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView nameText;
    public final Guideline guideline;
    public final FrescoImageView avatarInclude;
    public final TextView timeText;

    protected View.OnClickListener clickListener;

    protected ActionBarBinding(Object obj, View view, int localFieldCount, MaterialButton actionButton,
                               TextView nameText, Guideline guideline, FrescoImageView avatarInclude,
                               TextView timeText) {
        super(obj, view, localFieldCount);
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.guideline = guideline;
        this.avatarInclude = avatarInclude;
        this.timeText = timeText;
    }

    /**
     * The annotation allows a null listener. How the listener reaches the views is decided by the
     * implementing subclass, since this class only declares the field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

}
