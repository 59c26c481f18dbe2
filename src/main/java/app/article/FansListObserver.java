/*
 * Reacts to each new fan list from the view model by updating the binding. It sets the checked
 * flag from whether the list has items and stops both the load-more and refresh indicators. It
 * then either creates the list adapter on the first emission or tells the existing one to redraw.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToggleRowBinding;
import app.feed.FollowAdapter2;
import app.live.model.AnchorProfile;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FansListObserver extends Lambda implements Function1 {

    final ToggleRowBinding binding;
    final FansFragment fragment;

    FansListObserver(ToggleRowBinding toggleRowBinding, FansFragment fansFragment) {
        super(1);
        this.binding = toggleRowBinding;
        this.fragment = fansFragment;
    }

    public final void onListChanged(List<AnchorProfile> list) {
        ToggleRowBinding toggleRowBinding = this.binding;
        List list2 = list;
        boolean hasItems = false;
        // Null and empty lists both leave hasItems false.
        if (!(list2 == null || list2.isEmpty())) {
            hasItems = true;
        }
        toggleRowBinding.setChecked(hasItems);
        this.binding.secondaryView.setLoading(false);
        this.binding.rootView.setRefreshing(false);
        RecyclerView.Adapter adapter = this.binding.secondaryView.getAdapter();

        // The first emission builds the adapter with the fans type from the view model and wires
        // the fragment as its click listener; later emissions only notify it.
        if (adapter == null) {
            RecyclerView recyclerView = this.binding.secondaryView;
            // Throws if the first list to arrive is null.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            FollowAdapter2 followAdapter = new FollowAdapter2(list, FansFragment.viewModelOf(this.fragment).getFansType());
            followAdapter.setOnItemClickListener(this.fragment);
            followAdapter.setOnViewClickListener(this.fragment);
            recyclerView.setAdapter(followAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onListChanged((List<AnchorProfile>) obj);
        return kotlin.Unit.INSTANCE;
    }
}
