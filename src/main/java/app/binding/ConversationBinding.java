/*
 * Holds the six views of a conversation row as public final fields, for code that fills them in.
 * An implementing subclass looks each view up and supplies it through the constructor.
 * _localFieldCount is passed straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A conversation row: avatar, nickname, last message, time and unread badge.
 */
public abstract class ConversationBinding extends ViewDataBinding {
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView unreadBadge;
    /**
     * Argument order is the contract with the subclass. Swapping two TextView arguments still
     * compiles but binds the wrong view to each field.
     */
    protected ConversationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView avatarView
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView contentText
        , android.widget.TextView timeText
        , android.widget.TextView nicknameText
        , android.widget.TextView unreadBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
        this.unreadBadge = unreadBadge;
    }
}
