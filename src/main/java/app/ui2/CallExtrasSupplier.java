package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Returns the producer's CreationExtras when non-null, else m2()'s defaults.
 */
public final class CallExtrasSupplier extends o_2 implements a_2<CreationExtras> {
   final a_2 extrasProducer;
   final Fragment owner;

   public CallExtrasSupplier(a_2 producer, Fragment fragment) {
      super(0);
      this.extrasProducer = producer;
      this.owner = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      a_2 producer = this.extrasProducer;
      CreationExtras extras;
      // RoomUserControlFragment passes a null producer, so it always gets the fallback.
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      extras = this.owner.m2().getDefaultViewModelCreationExtras();
      m_2.e(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
