/*
 * Exposes a FrescoImageView and a TextView of one layout as typed fields; the constructor forwards
 * binding component, root and observed-field count to ViewDataBinding and stores the two views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemHeaderBinding2 extends ViewDataBinding {

    public final FrescoImageView badgeView;

    public final TextView descriptionText;

    protected ItemHeaderBinding2(
            Object bindingComponent,
            View view,
            int localFieldCount, FrescoImageView badgeView, TextView descriptionText) {
        super(bindingComponent, view, localFieldCount);
        this.badgeView = badgeView;
        this.descriptionText = descriptionText;
    }

}
