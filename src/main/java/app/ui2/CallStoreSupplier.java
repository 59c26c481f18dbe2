package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Supplies the ViewModelStore used for MicRequestViewModel, taken from m2() rather than this
 * fragment's own store.
 */
public final class CallStoreSupplier extends o_2 implements a_2<ViewModelStore> {
   final Fragment owner;

   public CallStoreSupplier(Fragment fragment) {
      super(0);
      this.owner = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.owner.m2().getViewModelStore();
      m_2.e(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
