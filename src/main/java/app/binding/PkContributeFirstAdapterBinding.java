package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code pk_contribute_first_adapter}: its root alone, with no view or variable bound.
 */
public class PkContributeFirstAdapterBinding extends RootOnlyBinding {

    public PkContributeFirstAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
