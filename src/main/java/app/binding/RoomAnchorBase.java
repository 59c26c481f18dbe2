/*
 * Holds the views of a room anchor card as public final fields that callers can reach directly: a
 * video player, the CardView root, a cover image, and text views for nickname, notice and viewer
 * count. A subclass finds the views and passes them to the constructor, which hands the component,
 * root and field count to ViewDataBinding before storing each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An anchor card of a room: video, cover, nickname, notice and viewer count.
 */
public abstract class RoomAnchorBase extends ViewDataBinding {
    @NonNull
    public final app.widget.VideoPlayerView anchorView;
    @NonNull
    public final androidx.cardview.widget.CardView rootLayout;
    @NonNull
    public final app.widget.FrescoImageView sdAnchorCover;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvRoomNotice;
    @NonNull
    public final android.widget.TextView tvViewNum;
    protected RoomAnchorBase(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.VideoPlayerView anchorView
        , androidx.cardview.widget.CardView rootLayout
        , app.widget.FrescoImageView sdAnchorCover
        , android.widget.TextView tvNickname
        , android.widget.TextView tvRoomNotice
        , android.widget.TextView tvViewNum) {
        // The local field count tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.rootLayout = rootLayout;
        this.sdAnchorCover = sdAnchorCover;
        this.tvNickname = tvNickname;
        this.tvRoomNotice = tvRoomNotice;
        this.tvViewNum = tvViewNum;
    }
}
