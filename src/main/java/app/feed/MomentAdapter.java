/*
 * Binds message records with the sender's avatar, nickname and time, a label chosen by content
 * type, and the moment itself as text or an image. Every branch sets its text or visibility both
 * ways, so recycled rows never keep stale content.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.ItemStatsBinding;
import app.live.model.MessageRecord;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 动态适配器
 */
public final class MomentAdapter extends BindingListAdapter<MessageRecord, ItemStatsBinding> {
    public MomentAdapter(List<? extends MessageRecord> data) {
        super(data, R.layout.cu);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void bindItem(ItemStatsBinding binding, MessageRecord item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.badgeView.setImageSquareDp(item.getUserPhoto(), 44);
        binding.statusText.setText(item.getUserNickname());
        binding.dateText.setText(item.getTime());
        // Content types 8 to 12 each map to their own string; any other type gets an empty string,
        // which clears the old label on a recycled row.
        binding.priceText.setText(switch (item.getContentType()) {
            case 9 -> getString2(binding ,R.string.wk);
            case 10 -> getString2(binding ,R.string.a32);
            case 11 -> getString2(binding ,R.string.gc);
            case 12 -> getString2(binding ,R.string.y0);
            case 8 -> getString2(binding ,R.string.oy);
            default -> "";
        });

        // nameText is shown only for content types 9 and 10, so type 11 has a label but no name
        // line.
        binding.nameText.setVisibility(item.getContentType() == 9 || item.getContentType() == 10 ? View.VISIBLE : View.GONE);


        // momentContent holds text when momentType is 0 and an image address for any other type;
        // the view not used is hidden. For example, type 2 loads the string as a 60 dp image.
        if (item.getMomentType() == 0) {
            binding.countText.setText(item.getMomentContent());
            binding.countText.setVisibility(View.VISIBLE);
            binding.avatarView.setVisibility(View.GONE);
        } else {
            binding.avatarView.setImageSquareDp(item.getMomentContent(), 60);
            binding.countText.setVisibility(View.GONE);
            binding.avatarView.setVisibility(View.VISIBLE);
        }
    }

}
