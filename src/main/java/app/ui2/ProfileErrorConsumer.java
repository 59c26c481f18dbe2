/*
 * Reports a failed user-detail request by passing the throwable and a fixed string resource to
 * ErrorToaster. The Object bridge casts to Throwable and returns Unit for Kotlin callers.
 */
package app.ui2;

import app.error.ErrorToaster;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import jx.lv.gt.R;

final class ProfileErrorConsumer extends Lambda implements Function1 {
   public static final ProfileErrorConsumer INSTANCE = new ProfileErrorConsumer();

   ProfileErrorConsumer() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      ErrorToaster.show(error, R.string.lh);
   }
}
