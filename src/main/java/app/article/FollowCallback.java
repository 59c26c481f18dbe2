/*
 * Success callback for a follow request. It hides the follow button that was tapped and shows a
 * short toast; the returned FollowStats value is not read.
 */
package app.article;

import android.view.View;

import app.live.model.FollowStats;
import app.util.ToastUtils;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowCallback extends Lambda implements Function1 {
    final View view;

    FollowCallback(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        onFollowed((FollowStats) o);
        return Unit.INSTANCE;
    }

    public final void onFollowed(FollowStats result) {
        // GONE removes the button from the layout as well as hiding it.
        view.setVisibility(View.GONE);
        ToastUtils.showShortResource(R.string.kn);
    }
}
