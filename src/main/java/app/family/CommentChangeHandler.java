/*
 * Refreshes one comment row whenever the view model's status LiveData emits that row's index.
 */
package app.family;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostEditorBinding;

final class CommentChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    CommentChangeHandler(PostEditorBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onItemChanged(Integer index) {
        // Null or negative indexes such as -1 are ignored. Nothing happens until the comment list
        // has an adapter.
        if (index != null && index >= 0) {
            PostEditorBinding views = binding;
            RecyclerView.Adapter adapter = views.secondaryRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public Object invoke(Object p0) {
        onItemChanged((Integer) p0);
        return kotlin.Unit.INSTANCE;
    }

    final PostEditorBinding binding;
}
