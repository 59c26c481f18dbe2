/*
 * Base binding for a list screen: it exposes a button, an avatar image, a RecyclerView and four
 * text views as final fields set once in the constructor, and leaves the click-listener variable
 * to a subclass through setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.FrescoImageView;

public abstract class CommentListBinding extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public final Button actionButton;
    public final FrescoImageView avatarView;
    public final RecyclerView listView;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView countText;
    protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , FrescoImageView avatarView
        , RecyclerView listView
        , TextView titleText
        , TextView nameText
        , TextView timeText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.listView = listView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
