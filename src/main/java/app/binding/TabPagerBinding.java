/*
 * Abstract data-binding holder for a tabbed screen: it keeps the root, a cover image, the tab
 * indicator and the ViewPager, plus one click-listener variable. setVariable maps id 3 to the
 * abstract setClickListener, and a subclass stores the listener and attaches it to the views.
 * Pairing the indicator with the pager is left to the code that uses these fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TabPagerBinding extends ViewDataBinding {


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager tabPager;

    // local fields
    @Nullable
    protected android.view.View.OnClickListener clickListener;


    // getters and setters
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);


    protected TabPagerBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.ImageView coverImage,
            @NonNull net.lucode.hackware.magicindicator.MagicIndicator tabIndicator, @NonNull androidx.viewpager.widget.ViewPager tabPager) {
        // The superclass is set up first so the root exists before the four view fields are
        // stored.
        super(bindingComponent, root, bindingFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.tabIndicator = tabIndicator;
        this.tabPager = tabPager;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only accepted variable. The cast throws ClassCastException for a value that
        // is not a View.OnClickListener, and null is passed on as a cleared listener.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Other ids return false so the caller can tell that nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is not observable, so no field change ever occurs.
        return false;
    }
}
