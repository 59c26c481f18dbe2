/*
 * Exposes the root, avatar and three text views of a card layout as final fields, and leaves
 * storing and applying the click listener to a subclass's setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ClickableCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FrescoImageView avatarView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    /**
     * Protected so a subclass's setClickListener can keep the listener here; this class itself
     * never reads or writes it.
     */
    protected View.OnClickListener clickListener;

    protected ClickableCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrescoImageView avatarView, TextView titleText, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
