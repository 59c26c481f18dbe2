/*
 * Handles a successful follow from RedPacketDialog by marking the red packet's condition as met
 * and pushing it back into the shared RoomViewModel. It keeps the packet and the dialog it was
 * created for.
 */
package app.ui2;

import app.live.model.FollowStats;
import app.live.model.RedPacket;
import jx.lv.gt.R;
import app.util.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class RedPacketRobCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    final RedPacket val$a;
    final RedPacketDialog val$b;

    RedPacketRobCallback(RedPacket redPacket, RedPacketDialog redPacketDialog) {
        super(1);
        val$a = redPacket;
        val$b = redPacketDialog;
    }

    public final void onRobbed(FollowStats followStats) {
        val$a.setRet(1);
        // Setting the same object again makes the LiveData notify observers, so the dialog
        // refreshes and hides the action button because ret is now 1.
        RedPacketDialog.redPacketModelOf(val$b).getLiveRedPacket().setValue(val$a);
        ToastUtils.showShortResource(R.string.kn);
    }

    @Override
    public java.lang.Object invoke(Object obj) {
        onRobbed((FollowStats) obj);
        return Unit.INSTANCE;
    }
}
