/*
 * Success callback for a follow request that records the new state on the profile the request was
 * made for and redraws the fan list.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import app.live.model.AnchorProfile;
import app.live.model.FollowStats;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

final class FollowResultHandler extends Lambda implements Function1 {

    final int type;
    final AnchorProfile profile;
    final FansFragment fragment;

    FollowResultHandler(int i, AnchorProfile anchorProfile, FansFragment fansFragment) {
        super(1);
        this.type = i;
        this.profile = anchorProfile;
        this.fragment = fansFragment;
    }

    public final void onFollowed(FollowStats followStats) {
        int i = this.type;
        // A toast appears only for type 1.
        if (i == 1) {
            ToastUtils.showShortResource(R.string.kq);
        }
        AnchorProfile anchorProfile = this.profile;
        // Type 1 sets eachFans to 1 and any other type sets 0, so a profile at 0 is followed with
        // type 1, becomes 1, and its next tap in onClick2 picks type 2.
        int i2 = i == 1 ? 1 : 0;
        anchorProfile.setEachFans(i2);
        RecyclerView.Adapter adapter = FansFragment.bindingOf(this.fragment).secondaryView.getAdapter();
        // A null adapter means no list has been bound yet; the profile change is still kept.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onFollowed((FollowStats) obj);
        return kotlin.Unit.INSTANCE;
    }
}
