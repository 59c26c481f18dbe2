/*
 * Declares the four views of an anchor tile as public fields, which a subclass's constructor fills
 * once from views it has found; it holds no variables or binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An anchor tile: cover, name, viewer total and sign.
 */
public abstract class AnchorSimpleBinding extends ViewDataBinding {
    @NonNull
    public final app.widget.FrescoImageView avatarView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView signText;
    @NonNull
    public final android.widget.TextView totalNumText;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields;
     * AnchorSimpleBindingImpl passes 0.
     */
    protected AnchorSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.widget.FrescoImageView avatarView
        , android.widget.TextView nameText
        , android.widget.TextView signText
        , android.widget.TextView totalNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.signText = signText;
        this.totalNumText = totalNumText;
    }
}
