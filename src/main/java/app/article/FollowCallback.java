package app.article;

import android.view.View;

import app.live.model.FollowStats;
import app.util.ToastUtils;

import cf.z_2;

import jx.lv.gt.R;

import mf.l_2;

import nf.o_2;

/**
 * Runs after a follow succeeds. It holds the follow button view that was tapped.
 */
final class FollowCallback extends o_2 implements l_2 {
    final View view;

    FollowCallback(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        onFollowed((FollowStats) o);
        return z_2.a;
    }

    /**
     * Hides the tapped follow button and shows a toast. The result object is not read.
     */
    public final void onFollowed(FollowStats result) {
        view.setVisibility(View.GONE);
        ToastUtils.showShortResource(R.string.kn);
    }
}
