/*
 * Accepts a successful follow result and does nothing with it. The Object bridge casts the value
 * to FollowStats and returns Unit, so a value of any other type throws.
 */
package app.ui2;

import app.live.model.FollowStats;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyConsumer extends Lambda implements Function1 {
   public static final EmptyConsumer INSTANCE = new EmptyConsumer();

   EmptyConsumer() {
      super(1);
   }

   public final void invoke(FollowStats it) {
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((FollowStats)value);
      return Unit.INSTANCE;
   }
}
