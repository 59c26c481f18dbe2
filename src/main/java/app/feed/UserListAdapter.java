/*
 * Binds member rows with age and gender, a 44 dp photo, nickname, formatted id, an online marker
 * and a family label. Whether the join-time line appears is decided for the whole adapter by the
 * flag given at construction.
 */
package app.feed;

import android.view.View;

import java.util.List;

import app.binding.DetailHeaderBinding;
import app.navigation.ImageLoader;
import app.live.model.MemberInfo;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.widget.FrescoImageView;

public final class UserListAdapter extends BindingListAdapter<MemberInfo, DetailHeaderBinding> {

    /**
     * Final, so every row of one adapter uses the same mode and no reused row switches between
     * modes.
     */
    private final boolean showJoinTime;

    public UserListAdapter(List<? extends MemberInfo> data, boolean showJoinTime) {
        super(data, R.layout.ah);
        this.showJoinTime = showJoinTime;
    }

    @Override
    protected void bindItem(DetailHeaderBinding binding, MemberInfo item, int position) {
        binding.toolbar.bindDate(item.getBirthday(), item.getGender());
        binding.leftAction.setImageSquareDp(item.getPhoto(), 44);
        binding.tipText.setText(item.getNickname());
        binding.priceText.setText(getString2(binding, R.string.mm, item.getIdx()));
        // When the flag is off, both the footer and the description are hidden. When it is on,
        // only the footer text is set, and both views keep the visibility they already have.
        if (!showJoinTime) {
            binding.footerText.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
        } else {
            binding.footerText.setText(getString2(binding, R.string.o2, item.getJointime()));
        }
        // Online members show a webp asset; offline rows hide the view so a reused row does not
        // keep it.
        if (item.isOnline()) {
            FrescoImageView ivLiving = binding.rightAction;
            ImageLoader.loadWebpAsset(ivLiving, "living1.webp");
            binding.rightAction.setVisibility(View.VISIBLE);
        } else {
            binding.rightAction.setVisibility(View.GONE);
        }
        binding.titleText.setVisibility(item.isFamily() ? View.VISIBLE : View.GONE);
    }
}
