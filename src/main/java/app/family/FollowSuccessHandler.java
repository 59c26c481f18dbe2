/*
 * After a successful follow, hides the tapped view and shows a toast; the returned FollowStats are
 * not read.
 */
package app.family;

import android.view.View;

import app.live.model.FollowStats;
import app.util.ToastUtils;

import jx.lv.gt.R;

final class FollowSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    FollowSuccessHandler(
            View view
    ) {
        super(1);
        this.view = view;
    }

    public final void onFollowed(FollowStats stats) {
        // 8 is View.GONE, so the button also stops taking up layout space.
        view.setVisibility(8);

        ToastUtils.showShortResource(R.string.kn);
    }

    @Override
    public Object invoke(Object p0) {
        onFollowed((FollowStats) p0);
        return kotlin.Unit.INSTANCE;
    }

    final View view;
}
