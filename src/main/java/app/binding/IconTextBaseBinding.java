/*
 * Exposes two FrescoImageView icons and two TextViews of one layout as public final fields, stored
 * once by the protected constructor from a subclass that has found the views. The pairs are
 * positional, so iconA and textA receive the first argument of each type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    // views
    public final FrescoImageView iconA;
    public final FrescoImageView iconB;
    public final TextView textA;
    public final TextView textB;

    protected IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrescoImageView iconA
        , FrescoImageView iconB
        , TextView textA
        , TextView textB
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconA = iconA;
        this.iconB = iconB;
        this.textA = textA;
        this.textB = textB;
    }
}
