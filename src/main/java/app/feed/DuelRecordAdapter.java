/*
 * Binds duel settlement records. When the current user is the from side, that side appears in the
 * header slot and the opponent in the footer slot; in every other case the to side takes the
 * header. Each side shows avatar, name and a cash amount formatted to two decimals. Marker views
 * show who left the duel, and a result icon is picked from the winner id.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.ItemProfileBinding;
import app.live.model.PkSettlement;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.util.TextFormatUtils;

public final class DuelRecordAdapter extends BindingListAdapter<PkSettlement, ItemProfileBinding> {

    /**
     * Read once when the adapter is built and used to decide which side goes first and which
     * result icon to show.
     */
    private final long currentUserIdx = UserInfoHolder.get().getIdx();

    public DuelRecordAdapter(List<PkSettlement> data) {
        super(data, R.layout.pk_record_adapter);
    }

    @Override
    protected void bindItem(ItemProfileBinding binding, PkSettlement item, int position) {
        // Example: from 7, to 9 and current user 7 put user 7 in the header and user 9 in the
        // footer. If the current user is 9, the sides swap.
        if (item.getFromUserIdx() == currentUserIdx) {
            binding.headerInfo.setImageSquareDp(item.getFromHead(), 40);
            binding.statTwo.setText(item.getFromName());
            binding.nameText.setText(getString2(binding, R.string.pt, 
                TextFormatUtils.formatCountTwoDecimals(item.getFromCash())));
            
            binding.footerInfo.setImageSquareDp(item.getToHead(), 40);
            binding.statFive.setText(item.getToName());
            binding.statThree.setText(getString2(binding, R.string.pt, 
                TextFormatUtils.formatCountTwoDecimals(item.getToCash())));
            
            // statFour marks the footer-side player as the one who left; in the example above, a
            // leave id of 9 shows it.
            binding.statFour.setVisibility(item.getLeaveIdx() == item.getToUserIdx() ? View.VISIBLE : View.GONE);
        } else {
            binding.headerInfo.setImageSquareDp(item.getToHead(), 40);
            binding.statTwo.setText(item.getToName());
            binding.nameText.setText(getString2(binding, R.string.pt, 
                TextFormatUtils.formatCountTwoDecimals(item.getToCash())));
            
            binding.footerInfo.setImageSquareDp(item.getFromHead(), 40);
            binding.statFive.setText(item.getFromName());
            binding.statThree.setText(getString2(binding, R.string.pt, 
                TextFormatUtils.formatCountTwoDecimals(item.getFromCash())));
            
            binding.statFour.setVisibility(item.getLeaveIdx() == item.getFromUserIdx() ? View.VISIBLE : View.GONE);
        }
        
        // Whichever side is in the header, statOne is shown only when the leave id equals the
        // current user.
        binding.statOne.setVisibility(item.getLeaveIdx() == currentUserIdx ? View.VISIBLE : View.GONE);
        
        long winUserIdx = item.getWinUserIdx();
        // A winner id of zero gets its own icon, separate from the current user winning or any
        // other id winning.
        if (winUserIdx == 0L) {
            binding.avatarView.setImageResource(R.drawable.u7);
        } else if (winUserIdx == currentUserIdx) {
            binding.avatarView.setImageResource(R.drawable.ux);
        } else {
            binding.avatarView.setImageResource(R.drawable.u9);
        }
    }
}
