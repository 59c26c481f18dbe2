/*
 * Function object that shows an error toast for a Throwable through ErrorToaster with a fixed
 * string resource; ArticleListViewModel uses it when a delete fails.
 */
package app.viewmodel;

import app.error.ErrorToaster;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowErrorToast extends Lambda implements Function1 {
   public static final ShowErrorToast INSTANCE = new ShowErrorToast();

   ShowErrorToast() {
      super(1);
   }

   @Override
   public Object invoke(Object obj) {
      invoke((Throwable)obj);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable it) {
      ErrorToaster.show(it, R.string.ic);
   }
}
