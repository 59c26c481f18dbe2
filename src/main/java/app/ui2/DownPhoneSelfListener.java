/*
 * Handles the click result of the confirm dialog shown about another room user. When the dialog
 * reports -1, it sends mvDownPhone with the local user's id first, then the target user id and the
 * slot index. Any other value is ignored.
 */
package app.ui2;

import app.live.model.UserInfoHolder;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DownPhoneSelfListener extends Lambda implements Function1 {
   final long userIdx;
   final int index;

   DownPhoneSelfListener(long userIdx, int index) {
      super(1);
      this.userIdx = userIdx;
      this.index = index;
   }

   public final void invoke(int which) {
      if (which == -1) {
         BaseSocket.getInstance().mvDownPhone(UserInfoHolder.get().getIdx(), this.userIdx, this.index);
      }

   }

   @Override
   public Object invoke(Object value) {
      // Unboxes the Number that the dialog passes.
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}
