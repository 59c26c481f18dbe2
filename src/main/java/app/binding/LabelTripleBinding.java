/*
 * Holds three text labels and declares a clickListener field with an abstract setter, so a
 * subclass decides where the handler is attached.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTripleBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    protected View.OnClickListener clickListener;

    protected LabelTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    /**
     * Abstract here; the constructor never sets clickListener, so it is null until an
     * implementation stores a value.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
