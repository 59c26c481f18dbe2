package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mf.a_2;

import nf.m_2;
import nf.o_2;

/**
 * Supplies the ViewModelProvider.Factory for MicRequestViewModel from m2(), paired with
 * CallStoreSupplier's store.
 */
public final class CallFactorySupplier extends o_2 implements a_2<ViewModelProvider.Factory> {
   final Fragment owner;

   public CallFactorySupplier(Fragment fragment) {
      super(0);
      this.owner = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.owner.m2().getDefaultViewModelProviderFactory();
      m_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
