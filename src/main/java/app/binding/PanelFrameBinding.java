/*
 * Holds an aspect-ratio panel, a FrameLayout and a ConstraintLayout container as final fields set
 * once at construction. It declares no bindable variables, so callers use the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.AspectRatioFrameLayout;

public abstract class PanelFrameBinding extends ViewDataBinding {
    public final AspectRatioFrameLayout panel;
    public final FrameLayout frame;
    public final ConstraintLayout container;

    protected PanelFrameBinding(Object bindingComponent, View root, int localFieldCount, AspectRatioFrameLayout panel, FrameLayout frame, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.panel = panel;
        this.frame = frame;
        this.container = container;
    }

}
