/*
 * Shows a UserDetail's PK level on the action view and its glory count in the label, formatted
 * through a string resource read from the fragment. Both values come from getUserBase.
 */
package app.article;

import app.binding.MaterialActionBinding;
import app.live.model.UserDetail;
import jx.lv.gt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PkInfoObserver extends Lambda implements Function1 {

    final MaterialActionBinding binding;
    final PkRankFragment fragment;

    PkInfoObserver(MaterialActionBinding materialActionBinding, PkRankFragment pkFragment2) {
        super(1);
        this.binding = materialActionBinding;
        this.fragment = pkFragment2;
    }

    public final void onPkInfo(UserDetail userDetail) {

        this.binding.actionView.setLevel(userDetail.getUserBase().getPklevel());

        // getString needs the fragment to be attached when this observer runs.
        this.binding.labelC.setText(this.fragment.getString(R.string.mg, Integer.valueOf(userDetail.getUserBase().getGlory())));
    }

    @Override
    public Object invoke(Object p1) {
        onPkInfo((UserDetail) p1);
        return Unit.INSTANCE;
    }
}
