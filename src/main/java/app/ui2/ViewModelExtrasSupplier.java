/*
 * Supplies CreationExtras for an activity-scoped view model. A producer given by the caller wins
 * when it returns non-null; otherwise the host activity's default extras are used. RoomUserDialog
 * passes null, so MicRequestViewModel always gets the activity defaults.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 extrasProducer;
   final Fragment fragment;

   public ViewModelExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // requireActivity throws when the fragment is not attached, so the lazy view model must not
      // be read before attachment.
      extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      return extras;
   }
}
