/*
 * Function object that hands any Throwable to ErrorHandler.handle; HeadConfigViewModel uses it as
 * its error callback.
 */
package app.viewmodel;

import app.net.ErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReportError extends Lambda implements Function1 {
   public static final ReportError INSTANCE = new ReportError();

   ReportError() {
      super(1);
   }

   @Override
   public Object invoke(Object obj) {
      // The generic Function1 entry casts its argument to Throwable, so any other argument type
      // throws ClassCastException.
      invoke((Throwable)obj);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      new ErrorHandler(it)
         .handle();
   }
}
