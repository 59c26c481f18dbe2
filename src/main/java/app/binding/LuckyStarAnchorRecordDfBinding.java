package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code lucky_star_anchor_record_df}: its root alone, with no view or variable bound.
 */
public class LuckyStarAnchorRecordDfBinding extends RootOnlyBinding {

    public LuckyStarAnchorRecordDfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
