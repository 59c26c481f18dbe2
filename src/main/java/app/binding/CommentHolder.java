/*
 * Holds the fifteen views of a comment row as public final fields so that callers can fill them
 * directly. A subclass finds the views and passes them up through the constructor. The constructor
 * stores each one unchanged and forwards the first three arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A comment row: author, badges, texts, like and reply counts, and up to four reply lines.
 */
public abstract class CommentHolder extends ViewDataBinding {
    @NonNull
    public final android.view.View authorBadge;
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final app.widget.FrescoImageView likeAnimView;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.LinearLayout replyContainer;
    @NonNull
    public final android.widget.TextView replyCountText;
    /**
     * The four reply lines are four fixed fields, one view each; nothing here creates more.
     */
    @NonNull
    public final android.widget.TextView replyText1;
    @NonNull
    public final android.widget.TextView replyText2;
    @NonNull
    public final android.widget.TextView replyText3;
    @NonNull
    public final android.widget.TextView replyText4;
    @NonNull
    public final android.view.View selfBadge;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView userIdxText;
    /**
     * Views are matched by position. Many neighbouring parameters share the type TextView or
     * FrescoImageView, so a subclass that passes them in another order still compiles but puts,
     * for example, contentText on the wrong view.
     */
    protected CommentHolder(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View authorBadge
        , app.widget.FrescoImageView avatarView
        , android.widget.TextView contentText
        , app.widget.FrescoImageView likeAnimView
        , android.widget.TextView likeCountText
        , android.widget.TextView nicknameText
        , android.widget.LinearLayout replyContainer
        , android.widget.TextView replyCountText
        , android.widget.TextView replyText1
        , android.widget.TextView replyText2
        , android.widget.TextView replyText3
        , android.widget.TextView replyText4
        , android.view.View selfBadge
        , android.widget.TextView timeText
        , android.widget.TextView userIdxText) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields;
        // CommentAdapterBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorBadge = authorBadge;
        this.avatarView = avatarView;
        this.contentText = contentText;
        this.likeAnimView = likeAnimView;
        this.likeCountText = likeCountText;
        this.nicknameText = nicknameText;
        this.replyContainer = replyContainer;
        this.replyCountText = replyCountText;
        this.replyText1 = replyText1;
        this.replyText2 = replyText2;
        this.replyText3 = replyText3;
        this.replyText4 = replyText4;
        this.selfBadge = selfBadge;
        this.timeText = timeText;
        this.userIdxText = userIdxText;
    }
}
