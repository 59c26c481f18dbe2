package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code anchor_manage_adapter}: its root alone, with no view or variable bound.
 */
public class AnchorManageAdapterBinding extends RootOnlyBinding {

    public AnchorManageAdapterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
