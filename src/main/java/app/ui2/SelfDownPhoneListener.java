/*
 * Handles the choice from the dialog that confirms the current user leaving their own seat. Choice
 * -2 sends a down-phone request with the stored id as both requester and target. Any other choice
 * is ignored.
 */
package app.ui2;

import kotlin.Unit;

import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SelfDownPhoneListener extends Lambda implements Function1 {
   final long userId;
   final int seatIndex;

   SelfDownPhoneListener(long id, int seat) {
      super(1);
      this.userId = id;
      this.seatIndex = seat;
   }

   public final void onChoice(int choice) {
      if (choice == -2) {
         BaseSocket.getInstance().mvDownPhone(this.userId, this.userId, this.seatIndex);
      }
   }

   @Override
   public Object invoke(Object choice) {
      this.onChoice(((Number)choice).intValue());
      return Unit.INSTANCE;
   }
}
