/*
 * Reports a failed action by passing the throwable and a fixed string resource to ErrorToaster.
 * RoomUserDialog reuses the shared INSTANCE for manager-list and follow failures.
 */
package app.ui2;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import jx.lv.gt.R;

final class ActionErrorConsumer extends Lambda implements Function1 {
   public static final ActionErrorConsumer INSTANCE = new ActionErrorConsumer();

   ActionErrorConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // The Object bridge casts to Throwable, so anything else passed here throws
      // ClassCastException.
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      ErrorToaster.show(error, R.string.kk);
   }
}
