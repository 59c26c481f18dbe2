/*
 * Collects the settings for a red packet and sends them over the socket. The amount comes from
 * three preset tiles or from a custom value set through setAmount. The win count comes from a
 * number picker, and the condition from three string options. Tile and picker clicks only update
 * fields, labels and the binding's selected index, where index 3 marks the custom amount. The send
 * button passes amount, win count, condition index, the input text and 180 to the socket and then
 * dismisses.
 */
package app.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.binding.EditProfileBinding;
import app.util.DeviceUtils2;
import app.util.WebLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import app.fragment.BaseFragment;

import java.util.List;

import jx.lv.gt.R;
import jx.soc.BaseSocket;

import kotlin.jvm.functions.Function0;

public final class RedPacketFragment extends BaseFragment<EditProfileBinding> implements View.OnClickListener {
   /**
    * The default amount 2000 is the value that tile index 0 sets, and winCount 10 is the picker's
    * first preselected value.
    */
   private int amount = 2000;
   private int winCount = 10;
   /**
    * This indexes conditionOptions, starting at 0. Only index 1 shows the input field.
    */
   private int conditionIndex;
   private final Lazy conditionOptions;

   private final List<String> getConditionOptions() {
      return (List<String>)this.conditionOptions.getValue();
   }

   /**
    * The picker index is ignored, and the win count is taken from the picked number itself.
    */
   private static final void onWinCountSelected(RedPacketFragment fragment, int index, Number number) {
      fragment.winCount = number.intValue();
      fragment.getBinding().label11.setText(fragment.getString(R.string.a4z, Integer.valueOf(number.intValue())));
   }

   private static final void onConditionSelected(RedPacketFragment fragment, int index, String option) {
      fragment.conditionIndex = index;
      // Any option other than 1 hides the field, but bt_send still sends its text.
      fragment.getBinding().inputField.setVisibility(index == 1 ? 0 : 8);
      fragment.getBinding().label4.setText(option + ">");
   }

   @Override
   public void onBindView(EditProfileBinding binding, Bundle savedInstanceState) {
      binding.setClickListener(this);
      binding.label8.setText(Html.fromHtml(this.getString(R.string.xr)));
      binding.label5.setText(this.getString(R.string.a4x, Integer.valueOf(3)));
      binding.label11.setText(this.getString(R.string.a4z, Integer.valueOf(this.winCount)));
      // conditionOptions is first read here; it is built lazily because getString needs the
      // fragment to be attached.
      binding.label4.setText(this.getConditionOptions().get(this.conditionIndex) + ">");
   }

   @Override
   public void onStart() {
      super.onStart();
      this.setDefaultWindowLayout();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setLayout(R.layout.ja);
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      switch (id) {
         case R.id.bt_send: {
            String message = this.getBinding().inputField.getText().toString();
            BaseSocket.getInstance().sendRedPacket(this.amount, this.winCount, this.conditionIndex, message, 180);
            this.dismiss();
            break;
         }
         case R.id.cl_win_count: {
            cn.qqtheme.framework.picker.NumberPicker numberPicker = new cn.qqtheme.framework.picker.NumberPicker(this.requireActivity());
            // A range of 5 to 20 in steps of 5 offers 5, 10, 15 and 20.
            numberPicker.setRange(5, 20, 5);
            numberPicker.setLabel(this.getString(R.string.vi));
            numberPicker.setSelectedItem(this.winCount);
            numberPicker.P(DeviceUtils2.dpToPx(50.0F));
            numberPicker.F(-16777216);
            numberPicker.v(Color.parseColor("#FF333333"));
            numberPicker.s(false);
            numberPicker.A(Color.parseColor("#FFEBEBEB"));
            numberPicker.D(Color.parseColor("#FFEBEBEB"));
            numberPicker.G(Color.parseColor("#FF333333"));
            numberPicker.u(Color.parseColor("#898989"));
            numberPicker.setOnNumberPickListener((index, number) -> onWinCountSelected(this, index, number));
            numberPicker.show();
            break;
         }
         // The three tiles set selected indexes 2, 0 and 1 with amounts 10000, 2000 and 5000.
         // Index 3 is left for a custom amount from setAmount.
         case R.id.tv_1000000:
            this.getBinding().setSelectedIndex(2);
            this.amount = 10000;
            break;
         case R.id.tv_200000:
            this.getBinding().setSelectedIndex(0);
            this.amount = 2000;
            break;
         case R.id.tv_500000:
            this.getBinding().setSelectedIndex(1);
            this.amount = 5000;
            break;
         case R.id.tv_condition: {
            cn.qqtheme.framework.picker.OptionPicker optionPicker = new cn.qqtheme.framework.picker.OptionPicker<>(this.requireActivity(), this.getConditionOptions());
            optionPicker.setSelectedIndex(this.conditionIndex);
            optionPicker.P(DeviceUtils2.dpToPx(50.0F));
            optionPicker.F(-16777216);
            optionPicker.v(Color.parseColor("#FF333333"));
            optionPicker.s(false);
            optionPicker.A(Color.parseColor("#FFEBEBEB"));
            optionPicker.D(Color.parseColor("#FFEBEBEB"));
            optionPicker.G(Color.parseColor("#FF333333"));
            optionPicker.u(Color.parseColor("#898989"));
            optionPicker.setOnOptionPickListener((cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener<String>)(index, option) -> onConditionSelected(this, index, option));
            optionPicker.show();
            break;
         }
         case R.id.tv_custom: {
            int customAmount;
            // The cash dialog is prefilled with the current amount only when the custom tile
            // (index 3) is selected; otherwise it opens with 0.
            if (this.getBinding().getSelectedIndex() == 3) {
               customAmount = this.amount;
            } else {
               customAmount = 0;
            }

            CashInputDialog.FACTORY.newInstance(customAmount).show(this.getChildFragmentManager());
            break;
         }
         case R.id.tv_rule: {
            // The rules page URL is built on the H5 server with a fixed aspect ratio and a token
            // from WebLauncher.buildEncryptedParams().
            String url = app.http.RxHttp.get("/H5/LiveInfo/redPacket").useH5Server().add("aspectRatio", 0.8803).add("token", WebLauncher.buildEncryptedParams()).getUrl();
            WebViewFragment.FACTORY.create(url).show(this.getChildFragmentManager());
            break;
         }
         default:
            break;
      }

   }

   /**
    * This calls getBinding(), so it needs the view to exist. It shows the value in label7, selects
    * index 3 and stores it as the amount used by bt_send.
    */
   public final void setAmount(int amount) {
      this.getBinding().label7.setText(String.valueOf(amount));
      this.getBinding().label7.setVisibility(0);
      this.getBinding().setSelectedIndex(3);
      this.amount = amount;
   }

   public RedPacketFragment() {
      this.conditionOptions = LazyKt.lazy(new Function0() {
         public final List invoke() {
            return CollectionsKt.listOf(new String[]{RedPacketFragment.this.getString(R.string.u5), RedPacketFragment.this.getString(R.string.g6), RedPacketFragment.this.getString(R.string.kj)});
         }
      });
   }
}
