/*
 * Holds the close button and item card of a product list as final fields that a subclass sets once
 * through this constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The product list: the item card and a close button.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final app.widget.ItemCardView itemCard;
    /**
     * The views come in the order closeButton, itemCard, matching the casts in
     * FragmentProductListBindingImpl.
     */
    protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , app.widget.ItemCardView itemCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.itemCard = itemCard;
    }
}
