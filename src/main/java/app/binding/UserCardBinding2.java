/*
 * Holds the nineteen views of a user card: headImage and headBackground images, nickname, userIdx
 * and userGradeView, follow, original and report-or-delete icons, a top label, a layer frame,
 * title and content, read, comment, donate and like counters, and a like animation view. The
 * protected constructor passes the root and field count to ViewDataBinding and stores each view in
 * a final field. UserCardBindingImpl finds these views by id and passes them in; this class
 * defines no variables or listeners.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.DateBadgeView;
import app.widget.BeautyView;
import app.widget.FrescoImageView;
import app.widget.LevelTextView;
import app.widget.RoundImageView;

public abstract class UserCardBinding2 extends ViewDataBinding {
    @NonNull
    public final DateBadgeView ageSexLayout;
    @NonNull
    public final BeautyView beautyView;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final RoundImageView headImage;
    @NonNull
    public final FrescoImageView headBackground;
    @NonNull
    public final FrescoImageView likeAnimView;
    @NonNull
    public final ImageView originalIcon;
    @NonNull
    public final ImageView reportOrDeleteIcon;
    @NonNull
    public final TextView topLabel;
    @NonNull
    public final FrameLayout layerFrame;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView donateCount;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView readCount;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView userIdx;
    /**
     * Comes last because its id, user_grade_level, sorts last among the card's view ids.
     */
    @NonNull
    public final LevelTextView userGradeView;
    /**
     * Parameters follow the alphabetical order of the view ids mapped in UserCardBindingImpl:
     * age_sex_layout first, then beauty_view, iv_follow, iv_head and so on, up to
     * user_grade_level. That class reads its slots in this order, not by slot number, so both
     * lists must stay in step. Nine views are plain TextViews, so the compiler cannot catch a swap
     * among them.
     */
    protected UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , DateBadgeView ageSexLayout, BeautyView beautyView, ImageView followIcon,
        RoundImageView headImage, FrescoImageView headBackground,
        FrescoImageView likeAnimView, ImageView originalIcon, ImageView reportOrDeleteIcon,
        TextView topLabel, FrameLayout layerFrame, TextView commentCount,
        TextView content, TextView donateCount, TextView likeCount, TextView nickname,
        TextView readCount, TextView title, TextView userIdx, LevelTextView userGradeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.beautyView = beautyView;
        this.followIcon = followIcon;
        this.headImage = headImage;
        this.headBackground = headBackground;
        this.likeAnimView = likeAnimView;
        this.originalIcon = originalIcon;
        this.reportOrDeleteIcon = reportOrDeleteIcon;
        this.topLabel = topLabel;
        this.layerFrame = layerFrame;
        this.commentCount = commentCount;
        this.content = content;
        this.donateCount = donateCount;
        this.likeCount = likeCount;
        this.nickname = nickname;
        this.readCount = readCount;
        this.title = title;
        this.userIdx = userIdx;
        this.userGradeView = userGradeView;
    }

}
