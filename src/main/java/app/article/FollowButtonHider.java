/*
 * Success callback for a follow request. It hides the view given at construction, which is the
 * clicked follow button, and shows a short toast from a string resource. The FollowStats result
 * itself is ignored.
 */
package app.article;

import android.view.View;

import app.live.model.FollowStats;

import app.util.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowButtonHider extends Lambda implements Function1 {
    final View view;

    FollowButtonHider(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object p0) {
        onFollowSuccess((FollowStats) p0);
        return Unit.INSTANCE;
    }

    public final void onFollowSuccess(FollowStats followStats) {
        this.view.setVisibility(View.GONE);
        ToastUtils.showShortResource(jx.lv.gt.R.string.kn);
    }


}
