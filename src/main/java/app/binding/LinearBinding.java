/*
 * Holds one LinearLayout named container, supplied by a concrete subclass; the first three
 * arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected LinearBinding(Object obj, View view, int localFieldCount, LinearLayout container) {
        super(obj, view, localFieldCount);
        this.container = container;
    }

}
