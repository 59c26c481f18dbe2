/*
 * Base binding for a live-room layout: a root ConstraintLayout, a FrameLayout container, a cover
 * image, an app PkDanView, a LoadMoreRecyclerView, eight text views and a divider, all held as
 * final fields set once in the constructor. Two variables, a click listener and an expanded state,
 * are declared here but handled only by the subclass through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.LoadMoreRecyclerView;
import app.widget.PkDanView;

public abstract class LiveRoomBinding2 extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Starts false, the Java default, until the subclass stores a value in setExpanded.
     */
    protected boolean mExpanded;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout containerLayout;
    public final ImageView coverImage;
    public final PkDanView liveCard;
    public final LoadMoreRecyclerView headerView;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView tagText;
    public final TextView actionText;
    public final View dividerView;
    // the names the screens read these views under
    public final TextView totalRecordText;
    protected LiveRoomBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout containerLayout
        , ImageView coverImage
        , PkDanView liveCard
        , LoadMoreRecyclerView headerView
        , TextView titleText
        , TextView nameText
        , TextView timeText
        , TextView countText
        , TextView priceText
        , TextView statusText
        , TextView tagText
        , TextView actionText
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.liveCard = liveCard;
        this.headerView = headerView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.actionText = actionText;
        this.dividerView = dividerView;
        // totalRecordText is the very same TextView as timeText, so text set through either name
        // shows in that one view.
        this.totalRecordText = timeText;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    /**
     * Abstract; the subclass decides how the expanded state changes the views.
     */
    public abstract void setExpanded(boolean Expanded);
}
