/*
 * Holds the cover, name, follower count and follow button of a topic row as final fields set once
 * in the constructor. A subclass supplies the views and a local field count, which go to
 * ViewDataBinding, and it declares any variables itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A topic row: cover, name, follower count and a follow button.
 */
public abstract class FollowTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button followButton;
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView topicText;
    /**
     * The views arrive in the order followButton, avatarView, numText, topicText, and a subclass
     * must pass them in that order.
     */
    protected FollowTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button followButton
        , app.widget.FrescoImageView avatarView
        , android.widget.TextView numText
        , android.widget.TextView topicText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.avatarView = avatarView;
        this.numText = numText;
        this.topicText = topicText;
    }
}
