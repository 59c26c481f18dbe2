/*
 * Holds the views of a tabbed layout: a divider, a frame, the root ConstraintLayout, an ImageView
 * and a FrescoImageView, a MagicIndicator, a NestedScrollCoordinatorLayout, five text labels and a
 * ViewPager. The protected constructor forwards the root and field count to ViewDataBinding,
 * stores the thirteen views, and also exposes iconView under the alias ivHead. A subclass
 * implements setClickListener, and getClickListener returns whatever it has stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.widget.FrescoImageView;
import app.widget.NestedScrollCoordinatorLayout;

public abstract class VideoTabBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrescoImageView iconView;
    /**
     * Nothing here connects tabIndicator to pager; callers must attach the indicator's navigator
     * and page changes themselves.
     */
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final NestedScrollCoordinatorLayout liveBadge;
    @NonNull
    public final TextView labelA;
    @NonNull
    public final TextView labelB;
    @NonNull
    public final TextView labelC;
    @NonNull
    public final TextView labelD;
    @NonNull
    public final TextView labelE;
    @NonNull
    public final ViewPager pager;
    // the names the screens read these views under
    public final FrescoImageView ivHead;
    /**
     * Null until a subclass's setClickListener stores a listener.
     */
    protected View.OnClickListener clickListener;

    protected VideoTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, FrameLayout frame, ConstraintLayout rootLayout,
        ImageView icon, FrescoImageView iconView, MagicIndicator tabIndicator,
        NestedScrollCoordinatorLayout liveBadge, TextView labelA, TextView labelB,
        TextView labelC, TextView labelD, TextView labelE, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.frame = frame;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.iconView = iconView;
        this.tabIndicator = tabIndicator;
        this.liveBadge = liveBadge;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.pager = pager;
        this.ivHead = iconView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Returns the clickListener field as is, so the result is null if no listener has been stored.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
