/*
 * Shows a numeric entry dialog for a cash amount, pre-filled from the "cash" argument, and passes
 * a checked value to the parent fragment. Factory puts the starting amount into the arguments.
 * onBindView fills and restricts the field and opens the keyboard. On confirm, onClick requires at
 * least 2000 in whole hundreds, then calls setAmount on a RedPacketFragment parent and dismisses.
 */
package app.ui2;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.InputActionBinding;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.fragment.BaseFragment;

import jx.lv.gt.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CashInputDialog extends BaseFragment<InputActionBinding> implements View.OnClickListener {
   public static final Factory FACTORY = new Factory(null);
   /**
    * This is read lazily, because arguments are only readable after they are set. requireArguments
    * throws when none were set, and a missing key gives 0.
    */
   private final Lazy cashAmount = LazyKt.lazy(new Function0<Integer>() {
      @Override
      public final Integer invoke() {
         return requireArguments().getInt("cash");
      }
   });

   private final int getCashAmount() {
      return ((Number)this.cashAmount.getValue()).intValue();
   }

   @Override
   public void onBindView(InputActionBinding binding, Bundle bundle) {
      Intrinsics.checkNotNullParameter(binding, "<this>");
      // A zero or negative amount leaves the field empty instead of showing 0.
      if (this.getCashAmount() > 0) {
         binding.editField.setText(String.valueOf(this.getCashAmount()));
      }

      binding.setClickListener(this);
      TextView editField = binding.editField;
      // Only digits are accepted, nine at most, so any text entered stays below Int.MAX_VALUE.
      // toIntOrNull then returns null only when the field is empty.
      InputFilter[] filters = new InputFilter[]{DigitsKeyListener.getInstance("1234567890"), new InputFilter.LengthFilter(9)};
      editField.setFilters(filters);
      binding.editField.requestFocus();
      KeyboardUtils.showKeyboardDelayed(binding.editField, 100);
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      if (v.getId() == R.id.tv_confirm) {
         Integer parsed = StringsKt.toIntOrNull(this.getBinding().editField.getText().toString());
         // An empty field becomes 0, which then fails the minimum check with the first toast.
         int cash = parsed != null ? parsed.intValue() : 0;
         // For example, 1900 is rejected here, 2050 passes here but fails the hundreds check
         // below, and 2100 passes both.
         if (cash < 2000) {
            ToastUtils.showShortResource(R.string.e_);
            return;
         }

         if(cash % 100 != 0) {
            ToastUtils.showShortResource(R.string.i2);
            return;
         }

         // Only a RedPacketFragment parent receives the amount. With any other parent the dialog
         // still dismisses and the value is dropped.
         Fragment parent = this.getParentFragment();
         RedPacketFragment redPacketFragment = null;
         if (parent instanceof RedPacketFragment){
            redPacketFragment = (RedPacketFragment)parent;
         }

         if (redPacketFragment != null) {
            redPacketFragment.setAmount(cash);
         }

         this.dismiss();
      }

   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setLayoutId(R.layout.ea);
   }

   @Override
   public void onStart() {
      super.onStart();
      this.applyDefaultWindowLayout();
   }

   public static final class Factory {
      private Factory() {
      }

      // constructor taking Kotlin's default-constructor marker
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Use this instead of the constructor so the amount travels in the arguments bundle and
       * survives fragment recreation.
       */
      public final CashInputDialog newInstance(int cash) {
         CashInputDialog fragment = new CashInputDialog();
         Bundle args = new Bundle();
         args.putInt("cash", cash);
         fragment.setArguments(args);
         return fragment;
      }
   }
}
