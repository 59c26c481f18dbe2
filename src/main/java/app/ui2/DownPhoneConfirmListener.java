/*
 * Handles the click result of the confirm dialog shown for the local user's own slot. When the
 * dialog reports -2, it sends mvDownPhone over the BaseSocket singleton with the stored user id as
 * both id arguments, plus the slot index. Any other value does nothing.
 */
package app.ui2;

import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DownPhoneConfirmListener extends Lambda implements Function1 {
   final long userIdx;
   final int index;

   DownPhoneConfirmListener(long userIdx, int index) {
      super(1);
      this.userIdx = userIdx;
      this.index = index;
   }

   public final void invoke(int which) {
      if (which == -2) {
         BaseSocket instance = BaseSocket.getInstance();
         long idx = this.userIdx;
         instance.mvDownPhone(idx, idx, this.index);
      }

   }

   @Override
   public Object invoke(Object value) {
      // Unboxes the Number that the dialog passes.
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}
