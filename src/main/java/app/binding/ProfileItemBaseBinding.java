/*
 * Base for a profile item holding its ConstraintLayout, two avatars, a LoadMoreRecyclerView, a
 * ColorSwipeRefreshLayout and two VideoPlayerView fields as public finals. A subclass passes the
 * located views to the protected constructor and implements setClickListener; mClickCallback is
 * declared for that subclass and is not read here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.FrescoImageView;
import app.widget.LoadMoreRecyclerView;
import app.widget.VideoPlayerView;

public abstract class ProfileItemBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;

    // views
    public final ConstraintLayout root;
    public final FrescoImageView avatarA;
    public final FrescoImageView avatarB;
    public final LoadMoreRecyclerView imageView;
    public final ColorSwipeRefreshLayout shapeView;
    public final VideoPlayerView badgeA;
    public final VideoPlayerView badgeB;
    // variable getters and setters

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * The binding's root view arrives as rootView and goes to ViewDataBinding, while the separate
     * root parameter becomes the public ConstraintLayout field, so the two can be different views
     * and must not be swapped.
     */
    protected ProfileItemBaseBinding(Object bindingComponent, View rootView, int localFieldCount
        , ConstraintLayout root
        , FrescoImageView avatarA
        , FrescoImageView avatarB
        , LoadMoreRecyclerView imageView
        , ColorSwipeRefreshLayout shapeView
        , VideoPlayerView badgeA
        , VideoPlayerView badgeB
        ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.avatarA = avatarA;
        this.avatarB = avatarB;
        this.imageView = imageView;
        this.shapeView = shapeView;
        this.badgeA = badgeA;
        this.badgeB = badgeB;
    }
}
