package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code mv_invite_up_phone_df}: its root alone, with no view or variable bound.
 */
public class MvInviteUpPhoneDfBinding extends RootOnlyBinding {

    public MvInviteUpPhoneDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
