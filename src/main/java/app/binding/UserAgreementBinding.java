/*
 * Declares the agreement text view and an optional click listener that a concrete binding stores
 * and applies; getClickListener returns the clickListener field as a subclass last set it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The user agreement: its text with links; clicks go to one listener.
 */
public abstract class UserAgreementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView agreementText;
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    protected UserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
    }

    /**
     * Implemented by a subclass, which stores the value in clickListener; null is allowed.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
