/*
 * Handles the choice from the dialog that confirms taking another user off a seat. Choice -1 sends
 * a down-phone request for the stored user and seat. Any other choice does nothing.
 */
package app.ui2;

import kotlin.Unit;

import app.live.model.UserInfoHolder;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class OtherDownPhoneListener extends Lambda implements Function1 {
   final long userId;
   final int seatIndex;

   OtherDownPhoneListener(long id, int seat) {
      super(1);
      this.userId = id;
      this.seatIndex = seat;
   }

   public final void onChoice(int choice) {
      if (choice == -1) {
         // The requester id is the current user's, read at the moment of the choice, while the
         // target is the stored user.
         BaseSocket.getInstance().mvDownPhone(UserInfoHolder.get().getIdx(), this.userId, this.seatIndex);
      }
   }

   @Override
   public Object invoke(Object choice) {
      // Unboxes the dialog's numeric choice and returns Unit, as Function1 requires.
      this.onChoice(((Number)choice).intValue());
      return Unit.INSTANCE;
   }
}
