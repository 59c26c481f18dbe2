/*
 * Exposes the views of a player screen together with two binding variables, a showing flag and a
 * click listener. The protected constructor stores twenty-one fields from its parameters, two of
 * them ViewStubProxy handles. It then points farmLayout and ivFarmLoading at container and topBar,
 * so each pair names one object. The setters are abstract for subclasses to implement, and
 * isShowing and getClickListener read back the stored fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.widget.FrescoImageView;

public abstract class MainPlayerBinding extends ViewDataBinding {

    /**
     * Read through isShowing, and stays false until a subclass writes it.
     */
    protected boolean showing;
    /**
     * Returned as is by getClickListener, so it is null until a listener is set.
     */
    protected View.OnClickListener clickListener;
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final Guideline guideline;
    public final FrescoImageView topBar;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView likeButton;
    public final ImageView moreButton;
    public final FrescoImageView bottomBar;
    public final ImageView playButton;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final ImageView fullscreenButton;
    public final ImageView lockButton;
    public final View divider;
    public final ProgressBar loadingBar;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView durationText;
    /**
     * A ViewStubProxy wraps a stub that may not be inflated yet, and its getRoot returns null
     * until inflation happens.
     */
    public final ViewStubProxy stubTop;
    public final ViewStubProxy stubBottom;
    // the names the screens read these views under
    public final FrameLayout farmLayout;
    public final FrescoImageView ivFarmLoading;

    protected MainPlayerBinding(Object binding, View view, int variable, ConstraintLayout root, FrameLayout container, Guideline guideline, FrescoImageView topBar, ImageView backButton, ImageView shareButton, ImageView likeButton, ImageView moreButton, FrescoImageView bottomBar, ImageView playButton, ImageView prevButton, ImageView nextButton, ImageView fullscreenButton, ImageView lockButton, View divider, ProgressBar loadingBar, TextView titleText, TextView timeText, TextView durationText, ViewStubProxy stubTop, ViewStubProxy stubBottom)
    {
        super(binding, view, variable);
        this.root = root;
        this.container = container;
        this.guideline = guideline;
        this.topBar = topBar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.bottomBar = bottomBar;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.fullscreenButton = fullscreenButton;
        this.lockButton = lockButton;
        this.divider = divider;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        // Aliases, not new views: farmLayout is the same FrameLayout as container and
        // ivFarmLoading the same FrescoImageView as topBar, so a change through either name
        // affects one view.
        this.farmLayout = container;
        this.ivFarmLoading = topBar;
    }

    public abstract void setShowing(boolean showing);

    /**
     * Returns the stored field without triggering any binding.
     */
    public boolean isShowing()
    {
        return showing;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
