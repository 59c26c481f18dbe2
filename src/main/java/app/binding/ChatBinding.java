/*
 * Holds the four views of a chat screen and one click-listener slot for a layout binding. A
 * subclass finds the views, passes them up through the constructor, and decides in its own
 * setClickListener which views get the listener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A private chat: title, follow button, message list and input field.
 */
public abstract class ChatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText inputField;
    @NonNull
    public final android.widget.ImageView ivAddFollow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Stays null until a subclass stores a listener here, and getClickListener returns it as is,
     * null included.
     */
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputField
        , android.widget.ImageView ivAddFollow
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTitle) {
        // The four views are stored exactly as passed, so a subclass must give them in this
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.ivAddFollow = ivAddFollow;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
