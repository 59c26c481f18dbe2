package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code pk_list_adapter}: its root alone, with no view or variable bound.
 */
public class PkListAdapterBinding extends RootOnlyBinding {

    public PkListAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
