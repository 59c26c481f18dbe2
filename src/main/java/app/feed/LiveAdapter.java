/*
 * Binds family members with avatar, name, a title shown only when lead is exactly 100, and a live
 * badge for members online. Each branch sets visibility in both directions, so a recycled row
 * never keeps the previous member's title or badge.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.ItemSummaryBinding;
import app.live.model.FamilyRoster;
import app.navigation.ImageLoader;
import app.widget.FrescoImageView;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;

/**
 * 直播适配器
 */
public final class LiveAdapter extends BindingListAdapter<FamilyRoster.FamilyMember, ItemSummaryBinding> {

    public LiveAdapter(List<? extends FamilyRoster.FamilyMember> data) {
        super(data, R.layout.d8);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    protected void bindItem(ItemSummaryBinding binding, FamilyRoster.FamilyMember item, int position) {
        Intrinsics.checkNotNullParameter(binding, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.iconView.setImageSquareDp(item.getSmallpic(), 50);
        binding.subtitleText.setText(item.getMyname());
        // Only lead == 100 shows the title; any other value, including 0, hides it.
        binding.titleText.setVisibility(item.getLead() == 100 ? View.VISIBLE : View.GONE);
        
        // An online member gets the "living1.webp" asset loaded into the badge on each bind before
        // the badge is shown.
        if (item.getIsOnline()) {
            FrescoImageView livingView = binding.badgeView;
            Intrinsics.checkNotNullExpressionValue(livingView, "ivLiving");
            ImageLoader.load(livingView, "living1.webp");
            binding.badgeView.setVisibility(View.VISIBLE);
        } else {
            // Offline rows only hide the badge and do not clear its image.
            binding.badgeView.setVisibility(View.GONE);
        }
    }
}
