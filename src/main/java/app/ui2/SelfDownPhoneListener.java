package app.ui2;

import cf.z_2;

import jx.soc.BaseSocket;

import mf.l_2;

import nf.o_2;

/**
 * Confirms taking oneself off the seat, so the current user is both requester and target.
 */
final class SelfDownPhoneListener extends o_2 implements l_2 {
   final long userId;
   final int seatIndex;

   SelfDownPhoneListener(long id, int seat) {
      super(1);
      this.userId = id;
      this.seatIndex = seat;
   }

   public final void onChoice(int choice) {
      // Only choice -2 sends the request; any other choice does nothing.
      if (choice == -2) {
         BaseSocket.getInstance().mvDownPhone(this.userId, this.userId, this.seatIndex);
      }
   }

   @Override
   public Object invoke(Object choice) {
      this.onChoice(((Number)choice).intValue());
      return z_2.a;
   }
}
