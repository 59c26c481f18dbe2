package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code pk_contribute_adapter}: its root alone, with no view or variable bound.
 */
public class PkContributeAdapterBinding extends RootOnlyBinding {

    public PkContributeAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
