/*
 * Holds the views of a screen built from panels, each reference final and set once by the
 * constructor in its parameter order. The views are a list header, body, toolbar, side and footer
 * panels, four images, two rows, two frames, two text lines and one stub. It also carries a click
 * listener that a concrete subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import widget.BodyPanelView;
import widget.FooterPanelView;
import app.widget.FrescoImageView;
import app.widget.ParentLockRecyclerView;
import widget.SidePanelView;
import widget.ToolbarPanelView;

public abstract class MultiImageBinding extends ViewDataBinding {
    /**
     * Despite its name, header holds a ParentLockRecyclerView, a list widget.
     */
    public final ParentLockRecyclerView header;
    public final BodyPanelView body;
    public final FrameLayout frame;
    /**
     * imageOne to imageFour are same-typed, as are the frame and overlay FrameLayouts, so a
     * swapped constructor argument compiles but binds the wrong view to a name.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final FooterPanelView footer;
    public final FrescoImageView content;
    public final ToolbarPanelView toolbar;
    public final SidePanelView sidebar;
    public final FrameLayout overlay;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * badge is a ViewStubProxy, not a view. Its layout exists only after the stub is inflated, and
     * before that the proxy's root is null.
     */
    public final ViewStubProxy badge;
    /**
     * Starts null; the setter's parameter shares the name, so implementations must assign
     * this.clickHandler.
     */
    protected View.OnClickListener clickHandler;

    protected MultiImageBinding(Object bindingComponent, View root, int localFieldCount, ParentLockRecyclerView header, BodyPanelView body, FrameLayout frame, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout rowOne, LinearLayout rowTwo, FooterPanelView footer, FrescoImageView content, ToolbarPanelView toolbar, SidePanelView sidebar, FrameLayout overlay, TextView titleText, TextView subtitleText, ViewStubProxy badge) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.body = body;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.footer = footer;
        this.content = content;
        this.toolbar = toolbar;
        this.sidebar = sidebar;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badge = badge;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
