/*
 * Applies each list delivered by the view model's LiveData to the goods screen. It stops both the
 * load-more and refresh indicators, sets the checked state from whether the list has items, and
 * builds the adapter on the first delivery only.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BeautyItemBinding;
import app.binding.ToggleCheckBinding;
import app.feed.ThemeAdapter;
import app.live.model.BagItem2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.BindingViewHolder;
import ui.binding.ItemAdapter;

import java.util.List;

final class GoodsListObserver extends Lambda implements Function1 {

    final ToggleCheckBinding binding;
    final GoodsListFragment fragment;

    GoodsListObserver(ToggleCheckBinding binding, GoodsListFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void onListLoaded(List<BagItem2> goodsList) {

        this.binding.secondaryView.setLoading(false);

        this.binding.rootView.setRefreshing(false);

        List it = goodsList;
        Intrinsics.checkNotNullExpressionValue(it, "it");

        // Checked is true only for a non-empty list, e.g. an empty list gives false.
        this.binding.setChecked(!it.isEmpty());

        RecyclerView.Adapter adapter = this.binding.secondaryView.getAdapter();
        // On the first delivery a ThemeAdapter is built from this list, with the fragment handling
        // item and button clicks. Later deliveries do not hand the new list to the adapter; they
        // only call notifyDataSetChanged on the existing one.
        if (adapter == null) {

            final ItemAdapter<BagItem2, BindingViewHolder<BeautyItemBinding>> adaptor = new ThemeAdapter(it);

            adaptor.setOnItemClickListener(fragment);
            adaptor.setOnViewClickListener(fragment);

            final RecyclerView recyclerView = this.binding.secondaryView;

            recyclerView.setAdapter(adaptor);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object p1) {
        onListLoaded((List) p1);
        return Unit.INSTANCE;
    }
}
