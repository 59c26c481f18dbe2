package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A rank row: rank, head with frame, nickname, live mark, levels and consumption.
 */
public abstract class RankItemBase extends ViewDataBinding {
    @NonNull
    public final app.widget.DateBadgeView ageSexLayout;
    @NonNull
    public final app.widget.FrescoImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivHeadFg;
    @NonNull
    public final app.widget.FrescoImageView ivLiving;
    @NonNull
    public final app.widget.LevelIconView ivVipLevel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llLevel;
    @NonNull
    public final android.widget.TextView tvConsume;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvRank;
    @NonNull
    public final app.widget.LevelTextView userLevelLayout;
    protected RankItemBase(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.DateBadgeView ageSexLayout
        , app.widget.FrescoImageView ivHead
        , android.widget.ImageView ivHeadFg
        , app.widget.FrescoImageView ivLiving
        , app.widget.LevelIconView ivVipLevel
        , androidx.constraintlayout.widget.ConstraintLayout llLevel
        , android.widget.TextView tvConsume
        , android.widget.TextView tvNickname
        , android.widget.TextView tvRank
        , app.widget.LevelTextView userLevelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSexLayout = ageSexLayout;
        this.ivHead = ivHead;
        this.ivHeadFg = ivHeadFg;
        this.ivLiving = ivLiving;
        this.ivVipLevel = ivVipLevel;
        this.llLevel = llLevel;
        this.tvConsume = tvConsume;
        this.tvNickname = tvNickname;
        this.tvRank = tvRank;
        this.userLevelLayout = userLevelLayout;
    }
}
