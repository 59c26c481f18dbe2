/*
 * Kotlin function object that returns true only for an Integer equal to zero; null or any other
 * count gives false. saveLogin uses it to detect an update that changed no rows.
 */
package app.database;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SuccessPredicate extends Lambda<Boolean> implements Function1<Integer, Boolean> {
   public static final SuccessPredicate INSTANCE = new SuccessPredicate();

   SuccessPredicate() {
      super(1);
   }

   @Override
   public final Boolean invoke(Integer it) {
      boolean matches;
      if (it != null && it == 0) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }
}
