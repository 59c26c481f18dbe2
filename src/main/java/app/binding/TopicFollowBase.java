package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A topic row: cover, name, follower count and a follow button.
 */
public abstract class TopicFollowBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btFollow;
    @NonNull
    public final app.widget.FrescoImageView ivHead;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTopic;
    protected TopicFollowBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btFollow
        , app.widget.FrescoImageView ivHead
        , android.widget.TextView tvNum
        , android.widget.TextView tvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFollow = btFollow;
        this.ivHead = ivHead;
        this.tvNum = tvNum;
        this.tvTopic = tvTopic;
    }
}
