/*
 * Shared error callback that shows any Throwable through ErrorToaster with one fixed string
 * resource. ChatFragment uses its singleton as the error handler for its follow request.
 */
package app.ui2;

import app.error.ErrorToaster;

import kotlin.Unit;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1 {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   ErrorHandler() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      ErrorToaster.show(it, R.string.kk);
   }
}
