/*
 * Returns the hosting activity's ViewModelStore, which makes the requested model live as long as
 * the activity and be shared across its fragments.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment owner;

   public RoomStoreSupplier(Fragment fragment) {
      super(0);
      this.owner = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // This fails with IllegalStateException through requireActivity when the fragment is not
      // attached.
      ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }
}
