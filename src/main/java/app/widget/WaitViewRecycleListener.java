/*
 * Runs when a tapped packet's delayed fade ends without a reward: returns the packet to the
 * falling pool and drops the head of the wait queue.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class WaitViewRecycleListener extends AnimatorListenerAdapter {
   final RedPacketRainView2 owner;
   final ImageView packet;

   WaitViewRecycleListener(RedPacketRainView2 owner, ImageView packet) {
      this.owner = owner;
      this.packet = packet;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.owner.getRedPacketViewQueue().offer(this.packet);
      this.owner.getRedPacketWaitViewQueue().poll();
   }
}
