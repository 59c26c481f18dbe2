/*
 * Base binding for a profile layout with a submit button, two ConstraintLayouts, an avatar, a
 * cover image, an app CircleProgressView and eight text views, all held as final fields set once
 * in the constructor. A second set of fields gives most of these views another name, and the
 * click-listener variable is left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.CircleProgressView;
import app.widget.FrescoImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    // variables
    protected android.view.View.OnClickListener mClickListener;

    public final Button submitButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final FrescoImageView avatarView;
    public final ImageView coverImage;
    public final CircleProgressView actionView;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView tagText;
    public final TextView remarkText;
    // the names the screens read these views under
    public final Button btAction;
    public final FrescoImageView ivAvatar;
    public final ConstraintLayout layoutCondition;
    public final CircleProgressView progressCountdown;
    public final ImageView readyView;
    public final TextView tvCash;
    public final TextView tvCondition;
    public final TextView tvCountdown;
    public final TextView tvNickname;
    public final TextView tvRobStatus;
    public final TextView tvWinCount;
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , FrescoImageView avatarView
        , ImageView coverImage
        , CircleProgressView actionView
        , TextView nameText
        , TextView titleText
        , TextView timeText
        , TextView countText
        , TextView priceText
        , TextView statusText
        , TextView tagText
        , TextView remarkText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.actionView = actionView;
        this.nameText = nameText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.tagText = tagText;
        this.remarkText = remarkText;
        // rootLayout and titleText are the only views given no second name.
        this.btAction = submitButton;
        this.ivAvatar = avatarView;
        this.layoutCondition = contentLayout;
        this.progressCountdown = actionView;
        this.readyView = coverImage;
        this.tvCash = priceText;
        this.tvCondition = remarkText;
        this.tvCountdown = timeText;
        this.tvNickname = nameText;
        this.tvRobStatus = statusText;
        this.tvWinCount = countText;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
