/*
 * Abstract binding base that keeps one RoundImageView reference and passes the component, root and
 * local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    
    public final RoundImageView mLayout;

    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView mLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayout = mLayout;
    }
}
