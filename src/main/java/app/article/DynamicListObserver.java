/*
 * Observes the post list LiveData. On each emission it ends the loading state, enables the binding
 * only for a non-empty list, and either builds the PostAdapter or refreshes the existing one. The
 * adapter is built on the first emission for a view. At that point the fragment is registered for
 * view and item clicks, ReplyListener for the comment slot and ItemMenuListener for the
 * like-listener slot.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchRowBinding;
import app.feed.PostAdapter;
import app.live.model.FeedPost;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DynamicListObserver extends Lambda implements Function1 {
    final SwitchRowBinding binding;
    final DynamicFragment fragment;

    DynamicListObserver(SwitchRowBinding switchRowBinding, DynamicFragment dynamicFragment) {
        super(1);
        this.binding = switchRowBinding;
        this.fragment = dynamicFragment;
    }

    @Override
    public Object invoke(Object o) {
        onDataLoaded((List) o);
        return Unit.INSTANCE;
    }

    public final void onDataLoaded(List<FeedPost> it) {
        binding.secondaryView.setLoading(false);
        SwitchRowBinding switchRowBinding = binding;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // An empty list gives setEnabled(false), and a non-empty one gives true.
        switchRowBinding.setEnabled(!it.isEmpty());
        RecyclerView.Adapter adapter = binding.secondaryView.getAdapter();
        // The adapter is null only until the first emission reaches this view, so the listeners
        // are wired only once per view.
        if (adapter == null) {
            RecyclerView recyclerView = binding.secondaryView;
            PostAdapter postAdapter = new PostAdapter(it);
            DynamicFragment dynamicFragment = fragment;
            SwitchRowBinding $this$onViewCreated = binding;
            postAdapter.setOnViewClickListener(dynamicFragment);
            postAdapter.setOnItemClickListener(dynamicFragment);
            postAdapter.setCommentListener(
                    new ReplyListener(dynamicFragment)
            );
            postAdapter.setLikeListener(
                    new ItemMenuListener(dynamicFragment, $this$onViewCreated)
            );
            recyclerView.setAdapter(postAdapter);
            return;
        }
        // Later emissions do not hand the new list to the adapter; they only call
        // notifyDataSetChanged.
        adapter.notifyDataSetChanged();
    }
}
