/*
 * Shows a context menu for a single comment when the adapter's like listener fires with a post id,
 * a comment id, the row view and a screen point. The row is tinted while the menu is open, the
 * menu appears at that point over the fragment's root view, and dismissing it restores the row's
 * drawable background. Picking an entry asks the fragment's shared MomentListPresenter to delete
 * that comment.
 */
package app.article;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import app.binding.ListItemBinding;
import app.widget.ContextMenuDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CommentMenuShower extends Lambda implements Function4 {
    final DynamicDetailFragment2 fragment;
    final ListItemBinding binding;

    CommentMenuShower(DynamicDetailFragment2 fragment, ListItemBinding binding) {
        super(4);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // The first two arguments arrive boxed as Numbers and are unboxed to int ids.
        showCommentMenu(((Number) p0).intValue(), ((Number) p1).intValue(), (View) p2,
                (Point) p3);
        return Unit.INSTANCE;
    }

    public final void showCommentMenu(int dynamicId, int commentId, View view, Point point) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(point, "point");
        // The highlight stays until the dismiss listener puts back the drawable background.
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        ContextMenuDialog menuDialog = new ContextMenuDialog(fragment.getContext(), binding.getRoot());
        menuDialog.setOnDismissListener(() -> restoreItemBackground(view));
        menuDialog.setTitle(fragment.getString(jx.lv.gt.R.string.ia));
        menuDialog.showAt(point);
        // The position is never consulted, so clicking any entry deletes the comment.
        menuDialog.setOnItemClickListener((itemView, position) -> onMenuItemSelected(fragment, dynamicId,
                commentId, itemView, position));
    }

    private static final void restoreItemBackground(View view) {
        Intrinsics.checkNotNullParameter(view, "$view");
        view.setBackgroundResource(jx.lv.gt.R.drawable.h2);
    }

    private static final void onMenuItemSelected(DynamicDetailFragment2 fragment, int dynamicId, int commentId,
                                                 View itemView, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Goes through the static accessor because the fragment's getViewModel is private.
        DynamicDetailFragment2.viewModelOf(fragment).deleteComment(dynamicId, commentId);
    }
}
