/*
 * Lists anchor profiles with avatar, name, a sign line and a follow button whose state comes from
 * getEachFans. A live badge image and an online icon are shown or hidden per profile, and taps on
 * bt_follow are registered as child clicks for the host to handle.
 */
package app.feed;

import android.widget.TextView;

import java.util.List;

import app.binding.ButtonInfoBinding;
import app.navigation.ImageLoader;
import app.widget.FrescoImageView;
import app.live.model.AnchorProfile;
import jx.lv.gt.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.BindingListAdapter;

public final class FollowAdapter2 extends BindingListAdapter<AnchorProfile, ButtonInfoBinding> {
    /**
     * Mode 0 hides the follow button on every row; any other value shows it.
     */
    private int followMode;

    public FollowAdapter2(List<? extends AnchorProfile> list, int followMode) {
        super(list, R.layout.contact_adapter);
        Intrinsics.checkNotNullParameter(list, "data");
        this.followMode = followMode;
        addChildClickViewIds(R.id.bt_follow);
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(ButtonInfoBinding buttonInfoBinding, AnchorProfile anchorProfile, int position) {
        Intrinsics.checkNotNullParameter(buttonInfoBinding, "<this>");
        Intrinsics.checkNotNullParameter(anchorProfile, "item");
        // The avatar is loaded as a 42 dp square from the big picture.
        buttonInfoBinding.primaryInfo.setImageSquareDp(anchorProfile.getBigPic(), 42);
        buttonInfoBinding.title.setText(anchorProfile.getAnchorName());
        // A positive getEachFans gives the unselected button with text dq; zero or less gives the
        // selected button with text ki.
        boolean z = anchorProfile.getEachFans() > 0;
        buttonInfoBinding.button.setSelected(!z);
        buttonInfoBinding.button.setText(z ? R.string.dq : R.string.ki);
        buttonInfoBinding.button.setVisibility(this.followMode == 0 ? 8 : 0);
        if (anchorProfile.isLive()) {
            FrescoImageView frescoImageView = buttonInfoBinding.secondaryInfo;
            Intrinsics.checkNotNullExpressionValue(frescoImageView, "ivLiving");
            ImageLoader.loadImage(frescoImageView, "living1.webp");
            buttonInfoBinding.secondaryInfo.setVisibility(0);
        } else {
            buttonInfoBinding.secondaryInfo.setVisibility(8);
        }
        buttonInfoBinding.icon.setVisibility(anchorProfile.isOnline() ? 0 : 8);
        TextView textView = buttonInfoBinding.subtitle;
        String sign = anchorProfile.getSign();
        // A null, empty or whitespace-only sign falls back to string u7.
        textView.setText(sign == null || StringsKt.isBlank(sign) ? getString2(buttonInfoBinding, R.string.u7) : anchorProfile.getSign());
    }
}
