/*
 * When a cash label's rise ends, hides the label and its tapped packet and returns each to its
 * pool in the owning rain view, for reuse by later spawns and rewards.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

public final class CashFadeListener extends AnimatorListenerAdapter {
   final ImageView packet;
   final View cashView;
   final RedPacketRainView2 owner;

   CashFadeListener(ImageView packet, View cashView_, RedPacketRainView2 divine) {
      this.packet = packet;
      this.cashView = cashView_;
      this.owner = divine;
   }

   @Override
   public void onAnimationEnd(Animator animation_) {
      this.packet.setAlpha(0.0F);
      this.cashView.setAlpha(0.0F);
      this.owner.getAddCashViewQueue().offer(this.cashView);
      this.owner.getRedPacketViewQueue().add(this.packet);
   }
}
