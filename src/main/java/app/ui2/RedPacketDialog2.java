/*
 * Shows a non-cancelable dialog that displays a coin count passed in its arguments and dismisses
 * itself when the accept view is clicked.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.fragment.BaseFragment;

import app.binding.SummaryBinding2;

import kotlin.jvm.internal.Intrinsics;

import jx.lv.gt.R;

public final class RedPacketDialog2
extends BaseFragment<SummaryBinding2> implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel disabled, back presses and outside taps do not close it; the accept click is
        // this dialog's own way out.
        this.setCancelable(false);
        this.setLayoutId(R.layout.j_);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.tv_accept) {
            this.dismiss();
        }
    }

    @Override
    public void onBindingCreated(SummaryBinding2 $this$onBindingCreated, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter($this$onBindingCreated, "<this>");
        $this$onBindingCreated.setClickHandler(this);
        Bundle args = this.getArguments();
        // Reads the count under "red_packet_coin_count". With no arguments, or no value under that
        // key, it shows 0.
        int coinCount = args != null ? args.getInt("red_packet_coin_count") : 0;
        $this$onBindingCreated.countText.setText(String.valueOf(coinCount));
    }
}
