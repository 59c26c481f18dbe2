/*
 * Handles the view model's error code LiveData by collapsing the post layout and, for one code,
 * changing the empty view's text.
 */
package app.family;

import app.binding.PostEditorBinding;
import app.widget.EmptyStateView;

import jx.lv.gt.R;

final class DeletedStatusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    DeletedStatusHandler(
            PostEditorBinding binding,
            ArticleDetailFragment fragment
    ) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Every emitted code, including null, collapses the layout. Only 106 also replaces the empty
     * view's text; other codes keep whatever text it had. A later article bind expands the layout
     * again.
     */
    public final void onStatusChanged(Integer status) {
        // 106: 动态已被删除
        if (status != null && status == 106) {
            EmptyStateView emptyView = binding.postTitleBlock;
            String message = fragment.getString(R.string.ix);
            emptyView.setText(message);
        }

        binding.setExpanded(false);
    }

    @Override
    public Object invoke(Object p0) {
        onStatusChanged((Integer) p0);
        return kotlin.Unit.INSTANCE;
    }

    final PostEditorBinding binding;
    final ArticleDetailFragment fragment;
}
