package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code mv_invite_confirm_df}: its root alone, with no view or variable bound.
 */
public class MvInviteConfirmDfBinding extends RootOnlyBinding {

    public MvInviteConfirmDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
