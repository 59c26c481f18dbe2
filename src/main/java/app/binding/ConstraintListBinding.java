/*
 * Gives typed access to a row's container, toolbar, image and label, plus a click listener that a
 * concrete subclass binds through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import widget.ToolbarView;
import app.widget.FrescoImageView;

public abstract class ConstraintListBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ToolbarView toolbar;
    public final FrescoImageView content;
    public final TextView label;
    /**
     * Starts null. The abstract setter's parameter has the same name, so an implementation must
     * write this.clickHandler to reach the field.
     */
    protected View.OnClickListener clickHandler;

    protected ConstraintListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ToolbarView toolbar, FrescoImageView content, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.content = content;
        this.label = label;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
