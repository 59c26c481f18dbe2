package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code join_family_fragment}: its root alone, with no view or variable bound.
 */
public class JoinFamilyFragmentBinding extends RootOnlyBinding {

    public JoinFamilyFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
