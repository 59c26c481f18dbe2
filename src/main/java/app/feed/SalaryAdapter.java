/*
 * Fills salary rows from AnchorStats: nickname, id, and eight numeric columns, each formatted with
 * one decimal by formatCountOneDecimal. displayMode is fixed at construction and, when it equals
 * 1, hides the two rank salary columns. The total column is computed here from the user and family
 * sums, not read from the stats.
 */
package app.feed;

import android.widget.TextView;

import java.util.List;

import app.binding.StatsBinding2;
import app.live.model.AnchorStats;
import app.util.TextFormatUtils;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class SalaryAdapter extends BindingListAdapter<AnchorStats, StatsBinding2> {
    /**
     * Only the value 1 is checked; any other value shows both rank columns.
     */
    private final int displayMode;

    public SalaryAdapter(List<? extends AnchorStats> list, int displayMode) {
        super(list, R.layout.ev);
        this.displayMode = displayMode;
    }

    @Override
    protected void bindItem(StatsBinding2 listItemBinding, AnchorStats anchorStats, int i) {
        // The views are only ever hidden and never shown again, which holds up because displayMode
        // cannot change for this adapter. The rank texts are still set below in every mode.
        if (this.displayMode == 1) {
            listItemBinding.rankAnchorSalaryText.setVisibility(8);
            listItemBinding.rankFamilySalaryText.setVisibility(8);
        }
        listItemBinding.nicknameText.setText(anchorStats.getNickname());
        listItemBinding.userIdText.setText(getString2(listItemBinding, R.string.mm, Long.valueOf(anchorStats.getUserId())));
        TextView coinView = listItemBinding.coinText;
        coinView.setText(TextFormatUtils.formatCountOneDecimal((long) anchorStats.getCoin()));
        TextView fixedSalaryView = listItemBinding.fixedSalaryText;
        fixedSalaryView.setText(TextFormatUtils.formatCountOneDecimal((long) anchorStats.getFixedSalary()));
        TextView anchorSalaryView = listItemBinding.anchorSalaryText;
        anchorSalaryView.setText(TextFormatUtils.formatCountOneDecimal(anchorStats.getAnchorSalary()));
        TextView familySalaryView = listItemBinding.familySalaryText;
        familySalaryView.setText(TextFormatUtils.formatCountOneDecimal(anchorStats.getFamilySalary()));
        TextView rankAnchorSalaryView = listItemBinding.rankAnchorSalaryText;
        rankAnchorSalaryView.setText(TextFormatUtils.formatCountOneDecimal(anchorStats.getRankAnchorSalary()));
        TextView rankFamilySalaryView = listItemBinding.rankFamilySalaryText;
        rankFamilySalaryView.setText(TextFormatUtils.formatCountOneDecimal(anchorStats.getRankFamilySalary()));
        TextView sumUserView = listItemBinding.sumUserText;
        sumUserView.setText(TextFormatUtils.formatCountOneDecimal((long) anchorStats.getSumUser()));
        TextView sumFamilyView = listItemBinding.sumFamilyText;
        sumFamilyView.setText(TextFormatUtils.formatCountOneDecimal((long) anchorStats.getSumFamily()));
        TextView totalView = listItemBinding.totalText;
        // Both sums are cast to long before adding, for example 1200 plus 300 formats from 1500.
        totalView.setText(TextFormatUtils.formatCountOneDecimal((long) anchorStats.getSumUser() + ((long) anchorStats.getSumFamily())));
    }
}
