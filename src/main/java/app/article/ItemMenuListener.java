/*
 * Four-argument callback that the post adapter calls with a post id, a comment index, the touched
 * view and a Point. It shades the view grey and opens a ContextMenuDialog at that point, built on
 * the list's root view. When the menu closes it restores the view's R.drawable.h2 background.
 * Choosing an entry asks the fragment's view model to delete that comment.
 */
package app.article;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import app.binding.SwitchRowBinding;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.widget.ContextMenuDialog;

final class ItemMenuListener extends Lambda implements Function4 {
    final SwitchRowBinding binding;
    final DynamicFragment fragment;

    ItemMenuListener(DynamicFragment dynamicFragment, SwitchRowBinding switchRowBinding) {
        super(4);
        this.fragment = dynamicFragment;
        this.binding = switchRowBinding;
    }

    private static final void dismissHighlight(View view) {
        Intrinsics.checkNotNullParameter(view, "$view");
        view.setBackgroundResource(R.drawable.h2);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // The two ints arrive boxed, so they are read through Number and any boxed numeric type
        // works.
        showReportMenu(((Number) o).intValue(), ((Number) o1).intValue(), (View) o2, (Point) o3);
        return Unit.INSTANCE;
    }

    private static final void onMenuItemClick(DynamicFragment dynamicFragment, int dynamicId, int idx, View view, int position) {
        Intrinsics.checkNotNullParameter(dynamicFragment, "this$0");
        // The clicked entry's view and position are not read, so every entry calls deleteComment
        // with the captured dynamicId and idx.
        DynamicFragment.viewModelOf(dynamicFragment).deleteComment(dynamicId, idx);
    }

    public final void showReportMenu(int dynamicId, int idx, View view, Point point) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(point, "point");
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        ContextMenuDialog recyclerView = new ContextMenuDialog(fragment.getContext(), binding.getRoot());
        // The dismiss listener is set before the dialog is shown, so any way of closing the menu
        // undoes the highlight.
        recyclerView.setOnDismissListener(() -> dismissHighlight(view));
        recyclerView.setTitle(fragment.getString(R.string.ia));
        recyclerView.showAt(point);
        recyclerView.setOnItemClickListener((itemView, position) -> onMenuItemClick(fragment, dynamicId, idx, itemView, position));
    }
}
