package app.database;

import mf.l_2;

import nf.o_2;

/**
 * Matches only an Integer equal to 0; null or any other count gives false.
 */
final class SuccessPredicate extends o_2<Boolean> implements l_2<Integer, Boolean> {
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
