package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code lucky_star_user_record_df}: its root alone, with no view or variable bound.
 */
public class LuckyStarUserRecordDfBinding extends RootOnlyBinding {

    public LuckyStarUserRecordDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
