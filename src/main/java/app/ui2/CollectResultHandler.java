/*
 * Handles a successful follow toggle: shows a toast chosen by the state before the toggle, then
 * repaints the follow button from FollowedRooms.
 */
package app.ui2;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

final class CollectResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Follow state before the toggle: true selects the e0 toast and false the fh toast.
     */
    final boolean collected;
    final RoomAdminFragment fragment;

    CollectResultHandler(boolean z, RoomAdminFragment roomAdminFragment) {
        super(1);
        this.collected = z;
        this.fragment = roomAdminFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        onCollectResult(str);
        return Unit.INSTANCE;
    }

    /**
     * The reply string is ignored; updateCollectState rereads FollowedRooms, so the button shows
     * whatever state the toggle stored.
     */
    public final void onCollectResult(String str) {
        int i;
        if (this.collected) {
            i = R.string.e0;
        } else {
            i = R.string.fh;
        }
        ToastUtils.showShortResource(i);
        RoomAdminFragment.access$refreshCollectState(this.fragment, RoomAdminFragment.access$getBinding(this.fragment));
    }
}
