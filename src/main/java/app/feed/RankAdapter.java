/*
 * Binds ranking entries with a name, a 1-based rank, a sum formatted to three decimals, an avatar,
 * two level views and an age-and-gender view. The top three rows get a medal icon, each with its
 * own drawable.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.ConstraintInfoBinding;
import app.live.model.RankEntry;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.util.TextFormatUtils;

public final class RankAdapter extends BindingListAdapter<RankEntry, ConstraintInfoBinding> {
    public RankAdapter(List<RankEntry> data) {
        super(data, R.layout.iz);
    }

    @Override
    protected void bindItem(ConstraintInfoBinding binding, RankEntry item, int position) {
        binding.subtitleText.setText(item.getMyname());
        // Position 0 shows as 1 and position 9 as 10.
        binding.captionText.setText(String.valueOf(position + 1));
        binding.titleText.setText(TextFormatUtils.formatCountThreeDecimals(item.getSumprice()));
        binding.content.setImageSquareDp(item.getSmallpic(), 55);
        binding.toolbar.setLevel(item.getLevel());
        binding.footer.setLevel(item.getGrade());
        binding.header.bindDate(item.getBirthday(), item.getGender());
        // Only the top three positions get a medal icon
        binding.icon.setVisibility(position >= 3 ? View.GONE : View.VISIBLE);
        // Rows past the third never set an image because their icon is hidden. The first three
        // always overwrite it, so a reused row shows the right medal.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    binding.icon.setImageResource(R.drawable.vm);
                }
            } else {
                binding.icon.setImageResource(R.drawable.vl);
            }
        } else {
            binding.icon.setImageResource(R.drawable.vk);
        }
    }
}
