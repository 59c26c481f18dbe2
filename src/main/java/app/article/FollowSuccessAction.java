/*
 * Success callback for the follow request: it hides the view it was built with and shows a short
 * toast, ignoring the FollowStats result.
 */
package app.article;

import android.view.View;

import app.util.ToastUtils;

import app.live.model.FollowStats;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowSuccessAction extends Lambda implements Function1 {
    final /* synthetic */ View $view;

    FollowSuccessAction(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        invoke((FollowStats) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(FollowStats followStats) {
        // 8 is View.GONE, so the view also gives up its layout space.
        this.$view.setVisibility(8);
        ToastUtils.showShortResource(R.string.kn);
    }
}
