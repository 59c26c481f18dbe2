package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code invite_code_fragment}: its root alone, with no view or variable bound.
 */
public class InviteCodeFragmentBinding extends RootOnlyBinding {

    public InviteCodeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
