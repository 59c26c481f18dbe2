/*
 * Declares the seventeen views of a user feed item as final fields: images, text views, a frame
 * and several custom widgets. FeedItemBinding2 is the subclass shown here; it looks each view up
 * by id and passes it in the order of this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BeautyView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;
import app.widget.RoundImageView;

public abstract class UserFeedBinding extends ViewDataBinding {
    public final DateBadgeView ageSexLayout;
    public final BeautyView beautyView;
    public final ImageView followIcon;
    public final RoundImageView headAvatar;
    public final FrescoImageView headBackground;
    public final FrescoImageView likeAnimation;
    public final ImageView originalIcon;
    public final TextView topLabel;
    public final FrameLayout layerLayout;
    public final TextView commentCount;
    public final TextView contentText;
    public final TextView likeCount;
    public final TextView nicknameText;
    public final TextView readCount;
    public final TextView titleText;
    public final TextView userIdText;
    public final LevelTextView gradeLevel;

    /**
     * Each argument is stored as given. The parameters are sorted by the layout ids that
     * FeedItemBinding2 maps them from, with age_sex_layout first and user_grade_level last, so
     * placing a new view at its sorted position keeps the two lists easy to match.
     */
    protected UserFeedBinding(Object bindingComponent, View root, int localFieldCount,
                              DateBadgeView ageSexLayout, BeautyView beautyView, ImageView followIcon,
                              RoundImageView headAvatar, FrescoImageView headBackground,
                              FrescoImageView likeAnimation, ImageView originalIcon, TextView topLabel,
                              FrameLayout layerLayout, TextView commentCount, TextView contentText,
                              TextView likeCount, TextView nicknameText, TextView readCount,
                              TextView titleText, TextView userIdText, LevelTextView gradeLevel) {
        super(bindingComponent, root, localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.beautyView = beautyView;
        this.followIcon = followIcon;
        this.headAvatar = headAvatar;
        this.headBackground = headBackground;
        this.likeAnimation = likeAnimation;
        this.originalIcon = originalIcon;
        this.topLabel = topLabel;
        this.layerLayout = layerLayout;
        this.commentCount = commentCount;
        this.contentText = contentText;
        this.likeCount = likeCount;
        this.nicknameText = nicknameText;
        this.readCount = readCount;
        this.titleText = titleText;
        this.userIdText = userIdText;
        this.gradeLevel = gradeLevel;
    }
}
