/*
 * Acts as the observer for IncomeFragment's page live data. It fills the panel's tab titles,
 * explanation and four numeric fields from a SettlementRecord, or sets the numeric fields to "0"
 * when the record is null. invoke adapts the untyped observer call.
 */
package app.article;

import kotlin.Unit;

import app.live.model.AnchorStats;
import app.live.model.SettlementRecord;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util.TextFormatUtils;

import app.binding.ActionPanelBinding;

final class SettlementBinder extends Lambda implements Function1 {
    final ActionPanelBinding binding;
    final IncomeFragment fragment;

    SettlementBinder(ActionPanelBinding binding, IncomeFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void bindSettlement(SettlementRecord<AnchorStats> settlementRecord) {
        // For a null record the tab titles and explanation keep their last text; only the four
        // numbers reset.
        if (settlementRecord == null) {
            binding.secondaryStatus.setText("0");
            binding.primaryStatus.setText("0");
            binding.tertiaryStatus.setText("0");
            binding.badgeView.setText("0");
            return;
        }
        // Settlement type 1 selects R.string.a1j and R.string.oe for the two tab titles, and any
        // other type selects R.string.a1l and R.string.og; both labels always change together.
        int priceTextRes = settlementRecord.getSettlementType() == 1 ? R.string.a1j : R.string.a1l;
        int subtitleTextRes = R.string.oe;
        binding.priceLabel.setText(fragment.getString(priceTextRes));
        if (settlementRecord.getSettlementType() != 1) {
            subtitleTextRes = R.string.og;
        }
        binding.subtitleLabel.setText(fragment.getString(subtitleTextRes));
        binding.countLabel.setText(settlementRecord.getExplain());
        binding.secondaryStatus.setText(TextFormatUtils.formatCountOneDecimal(settlementRecord.getCoin()));
        binding.primaryStatus.setText(TextFormatUtils.formatCountOneDecimal(settlementRecord.getAnchorSum()));
        binding.tertiaryStatus.setText(TextFormatUtils.formatCountOneDecimal(settlementRecord.getRoomSum()));
        // The badge shows the sum of the anchor and room totals, e.g. totals of 10 and 5 give the
        // formatted value of 15.
        binding.badgeView.setText(TextFormatUtils.formatCountOneDecimal(settlementRecord.getAnchorSum() + settlementRecord.getRoomSum()));
    }

    @Override
    public Object invoke(Object settlementRecord) {
        bindSettlement((SettlementRecord) settlementRecord);
        return Unit.INSTANCE;
    }
}
