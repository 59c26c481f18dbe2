package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of {@code like_list_fragment}: the list of rank_list_fragment's binding, found by id.
 */
public class LikeListFragmentBinding extends RankListFragmentBinding {

    public LikeListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
