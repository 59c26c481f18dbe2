/*
 * Handles each new farm user list from the LiveData. The first emission wraps that list in a
 * UserAdapter2, with the fragment as click listener. Later emissions do not pass their list to the
 * adapter; they only call notifyDataSetChanged() on it.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ContentBaseBinding;
import app.feed.UserAdapter2;
import app.live.model.FarmUserInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.ItemAdapter;

final class FarmListObserver extends Lambda implements Function1 {
    final ContentBaseBinding $binding;
    final FarmListFragment this$0;

    FarmListObserver(ContentBaseBinding contentBaseBinding, FarmListFragment farmListFragment) {
        super(1);
        this.$binding = contentBaseBinding;
        this.this$0 = farmListFragment;
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point. Casts the value to List, delegates, and returns Unit.
        invoke((List) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(List<FarmUserInfo> list) {
        // Clears the loading state on both branches, before the adapter is checked.
        this.$binding.content.setLoading(false);
        RecyclerView.Adapter adapter = this.$binding.content.getAdapter();
        if (adapter == null) {
            RecyclerView recyclerView = this.$binding.content;
            // Throws NullPointerException if the first emission is null.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ItemAdapter userAdapter = new UserAdapter2(list);
            userAdapter.setOnItemClickListener(this.this$0);
            recyclerView.setAdapter(userAdapter);
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
