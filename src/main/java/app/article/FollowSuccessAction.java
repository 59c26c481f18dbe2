package app.article;

import android.view.View;

import app.util.ToastUtils;

import app.live.model.FollowStats;
import jx.lv.gt.R;

import mf.l_2;

import nf.o_2;

/**
 * Runs after a follow succeeds. It hides the clicked view (8 is View.GONE) and shows a short
 * toast; the FollowStats value is unused.
 */
final class FollowSuccessAction extends o_2 implements l_2 {
    final /* synthetic */ View $view;

    FollowSuccessAction(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        invoke((FollowStats) obj);
        return cf.z_2.a;
    }

    public final void invoke(FollowStats followStats) {
        this.$view.setVisibility(8);
        ToastUtils.showShortResource(R.string.kn);
    }
}
