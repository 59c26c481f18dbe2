/*
 * Holds five views of a room info layout as public final fields, which subclasses fill through the
 * constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoomInfoBinding extends ViewDataBinding {

    public final app.widget.BeautyView ownerBlock;
    public final app.widget.FrescoImageView avatarBlock;
    public final TextView roomTitle;
    public final TextView roomSubtitle;
    public final app.widget.LevelTextView roomFooter;

    protected RoomInfoBinding(Object parent, android.view.View root, int localFieldCount
        , app.widget.BeautyView ownerBlock
        , app.widget.FrescoImageView avatarBlock
        , TextView roomTitle
        , TextView roomSubtitle
        , app.widget.LevelTextView roomFooter
    ) {
        // localFieldCount is forwarded unchanged. The views are then stored in parameter order, so
        // a subclass must pass them in exactly this order.
        super(parent, root, localFieldCount);
        this.ownerBlock = ownerBlock;
        this.avatarBlock = avatarBlock;
        this.roomTitle = roomTitle;
        this.roomSubtitle = roomSubtitle;
        this.roomFooter = roomFooter;
    }
}
