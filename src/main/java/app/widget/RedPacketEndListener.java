/*
 * Handles the end of one red packet's fall. It returns the packet to the pool if it reached the
 * bottom, and tells the rain's listener to hide when the packet is from the last tick.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import app.ui.VisibilityListener;

public final class RedPacketEndListener extends AnimatorListenerAdapter {
   final ImageView packet;
   final RedPacketRainView2 owner;
   final long tick;

   RedPacketEndListener(ImageView packet, RedPacketRainView2 owner, long tick) {
      this.packet = packet;
      this.owner = owner;
      this.tick = tick;
   }

   @Override
   public void onAnimationEnd(Animator animation_) {
      // only a packet that fell all the way down goes back to the pool
      if (packet.getTranslationY() == RedPacketRainView2.heightOf(owner)) {
         owner.getRedPacketViewQueue().offer(packet);
      }

      // Compares the spawn tick, not the finishing order; a packet from an earlier tick may still
      // be falling.
      if (tick == RedPacketRainView2.totalCountOf(owner)) {
         VisibilityListener listener = owner.getRedPacketListener();
         if (listener != null) {
            listener.onHide();
         }
      }
   }

}
