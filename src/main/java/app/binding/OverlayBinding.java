/*
 * Stores a root ConstraintLayout, five ImageViews, a TextView and an AspectVideoView from one
 * bound layout, plus a click-listener variable. The constructor fills every view field once, and
 * the abstract setter lets a subclass decide which views receive clicks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.AspectVideoView;

public abstract class OverlayBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final ConstraintLayout root;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final TextView label;
    public final AspectVideoView model;

    /**
     * image1 to image5 are all ImageView, so argument order alone keeps each field on its intended
     * view.
     */
    protected OverlayBinding(Object binding, View view, int variable, ConstraintLayout root, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, TextView label, AspectVideoView model)
    {
        super(binding, view, variable);
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.label = label;
        this.model = model;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
