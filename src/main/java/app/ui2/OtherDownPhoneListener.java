package app.ui2;

import cf.z_2;

import app.live.model.UserSession;
import jx.soc.BaseSocket;

import mf.l_2;

import nf.o_2;

/**
 * Confirms removing another user. The current user is sent as requester and the stored id as
 * target.
 */
final class OtherDownPhoneListener extends o_2 implements l_2 {
   final long userId;
   final int seatIndex;

   OtherDownPhoneListener(long id, int seat) {
      super(1);
      this.userId = id;
      this.seatIndex = seat;
   }

   public final void onChoice(int choice) {
      // Only choice -1 sends the request, whereas SelfDownPhoneListener acts on -2.
      if (choice == -1) {
         BaseSocket.getInstance().mvDownPhone(UserSession.get().getIdx(), this.userId, this.seatIndex);
      }
   }

   @Override
   public Object invoke(Object choice) {
      this.onChoice(((Number)choice).intValue());
      return z_2.a;
   }
}
