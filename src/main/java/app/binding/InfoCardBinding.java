/*
 * Stores eight views of one bound card layout as final fields: a FrameLayout, three
 * FrescoImageViews, an ImageView and three TextViews. A subclass fills them once through the
 * protected constructor. No binding variables are declared, so content is set by the code holding
 * the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final FrescoImageView avatar;
    public final ImageView image;
    public final FrescoImageView action1;
    public final FrescoImageView action2;
    public final TextView title;
    public final TextView subtitle;
    public final TextView content;

    /**
     * avatar, action1 and action2 share a type, as do the three TextViews, so argument order alone
     * decides which view lands in which field.
     */
    protected InfoCardBinding(Object binding, View view, int variable, FrameLayout container, FrescoImageView avatar, ImageView image, FrescoImageView action1, FrescoImageView action2, TextView title, TextView subtitle, TextView content)
    {
        super(binding, view, variable);
        this.container = container;
        this.avatar = avatar;
        this.image = image;
        this.action1 = action1;
        this.action2 = action2;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }
}
