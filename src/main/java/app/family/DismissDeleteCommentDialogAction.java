/*
 * Handles successful deletion of the main comment: it pops the hosting activity's back stack and
 * then shows a toast. The String result from the request is ignored.
 */
package app.family;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import jx.lv.gt.R;

import kotlin.Unit;

import app.util.ToastUtils;

final class DismissDeleteCommentDialogAction extends Lambda implements Function1 {
    final CommentDetailFragment fragment;

    DismissDeleteCommentDialogAction(final CommentDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        FragmentActivity activity = fragment.getActivity();
        // With no activity attached, the pop is skipped but the toast is still shown.
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
        ToastUtils.showShortResource(R.string.ie);
    }
}
