/*
 * Holds the five views of a badge as public final fields, so callers reach them without lookups. A
 * subclass finds the views and passes them to the protected constructor. That constructor gives
 * the binding component, root and observed-field count to ViewDataBinding before it stores any
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A guard badge: user head with its frame and background, VIP level icon and months label.
 */
public abstract class GuardBadgeBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGuard;
    @NonNull
    public final app.widget.FrescoImageView ivHeadBg;
    @NonNull
    public final app.widget.FrescoImageView ivUserHead;
    @NonNull
    public final app.widget.LevelIconView ivVipHead;
    @NonNull
    public final android.widget.TextView tvMonthLs;
    /**
     * Each view argument has to be the found view of the matching type. The fields are final, so
     * this is the only place they are ever set.
     */
    protected GuardBadgeBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGuard
        , app.widget.FrescoImageView ivHeadBg
        , app.widget.FrescoImageView ivUserHead
        , app.widget.LevelIconView ivVipHead
        , android.widget.TextView tvMonthLs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGuard = ivGuard;
        this.ivHeadBg = ivHeadBg;
        this.ivUserHead = ivUserHead;
        this.ivVipHead = ivVipHead;
        this.tvMonthLs = tvMonthLs;
    }
}
