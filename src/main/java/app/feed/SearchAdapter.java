/*
 * Binds search results of three kinds in one layout: UserProfile, FamilyMember and RoomInfo2, told
 * apart with instanceof. Each branch sets the avatar, title and caption and decides whether
 * iconView, statusInfo and primaryInfo are shown, because a recycled row may have shown any kind
 * before. An object of any other type leaves the row as it was. The avatar size is converted to
 * pixels once, in the constructor.
 */
package app.feed;

import java.util.List;

import app.binding.ItemBarrierBinding;
import app.live.model.FamilyMember;
import app.live.model.RoomInfo2;
import app.live.model.UserProfile;
import app.navigation.ImageLoader;
import app.util.CommonUtils;
import app.util.DeviceUtils2;
import app.widget.FrescoImageView;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;

public final class SearchAdapter extends BindingListAdapter<Object, ItemBarrierBinding> {
    /**
     * 44 dp converted to pixels once, so every avatar request uses the same square size.
     */
    private final int avatarSize;

    public SearchAdapter(List<? extends Object> list) {
        super(list, R.layout.search_adapter);
        this.avatarSize = DeviceUtils2.dpToPx(44.0f);
    }

    @Override
    protected void bindItem(ItemBarrierBinding itemBarrierBinding, Object obj, int i) {
        String sign;
        String notice;
        if (obj instanceof UserProfile) {
            UserProfile userProfile = (UserProfile) obj;
            String smallPic = userProfile.getSmallPic();
            // When the picture check fails, the avatar is cleared, so it does not keep what the
            // recycled view showed.
            if (CommonUtils.isNotEmptyText(smallPic)) {
                itemBarrierBinding.secondaryInfo.setImageSquare(smallPic, this.avatarSize);
            } else {
                itemBarrierBinding.secondaryInfo.setImageURI((String) null);
            }
            itemBarrierBinding.labelText.setText(userProfile.getNickname());
            itemBarrierBinding.labelText.setSelected(true);
            itemBarrierBinding.statusInfo.bindDate(userProfile.getBirthday(), userProfile.getGender());
            String rawSign = userProfile.getSign();
            // A null or blank signature falls back to string i9.
            if (rawSign == null || kotlin.text.StringsKt.isBlank(rawSign)) {
                sign = getString2(itemBarrierBinding, R.string.i9);
            } else {
                sign = rawSign;
            }
            itemBarrierBinding.captionText.setText(sign);
            itemBarrierBinding.captionText.setSelected(true);
            // Only liveType 1 shows the "living1.webp" marker in primaryInfo; any other value
            // hides it.
            if (userProfile.getLiveType() == 1) {
                FrescoImageView livingView = itemBarrierBinding.primaryInfo;
                ImageLoader.loadImage(livingView, "living1.webp");
                itemBarrierBinding.primaryInfo.setVisibility(0);
            } else {
                itemBarrierBinding.primaryInfo.setVisibility(8);
            }
            // User rows hide the type icon and show the birthday and gender view.
            itemBarrierBinding.iconView.setVisibility(8);
            itemBarrierBinding.statusInfo.setVisibility(0);
        } else if (obj instanceof FamilyMember) {
            FamilyMember familyMember = (FamilyMember) obj;
            // Cleared first: a null picture is not loaded, and the recycled avatar would stay.
            itemBarrierBinding.secondaryInfo.setImageURI((String) null);
            itemBarrierBinding.secondaryInfo.setImageSquare(familyMember.getFamilyImg(), this.avatarSize);
            itemBarrierBinding.labelText.setText(familyMember.getFamilyName());
            itemBarrierBinding.labelText.setSelected(true);
            // The caption is string k5 filled with the member's nickname.
            itemBarrierBinding.captionText.setText(getString2(itemBarrierBinding, R.string.k5, familyMember.getNickname()));
            // Family rows show drawable ix and room rows show wr in iconView. Both kinds hide
            // statusInfo.
            itemBarrierBinding.iconView.setImageResource(R.drawable.ix);
            itemBarrierBinding.iconView.setVisibility(0);
            itemBarrierBinding.statusInfo.setVisibility(8);
            itemBarrierBinding.primaryInfo.setVisibility(8);
        } else if (obj instanceof RoomInfo2) {
            RoomInfo2 roomInfo2 = (RoomInfo2) obj;
            itemBarrierBinding.secondaryInfo.setImageURI((String) null);
            itemBarrierBinding.secondaryInfo.setImageSquare(roomInfo2.getRoomPic(), this.avatarSize);
            itemBarrierBinding.labelText.setText(roomInfo2.getName());
            itemBarrierBinding.labelText.setSelected(true);
            String rawNotice = roomInfo2.getNotice();
            // A null or blank notice falls back to string i8.
            if (rawNotice == null || kotlin.text.StringsKt.isBlank(rawNotice)) {
                notice = getString2(itemBarrierBinding, R.string.i8);
            } else {
                notice = rawNotice;
            }
            itemBarrierBinding.captionText.setText(notice);
            itemBarrierBinding.iconView.setImageResource(R.drawable.wr);
            itemBarrierBinding.iconView.setVisibility(0);
            itemBarrierBinding.statusInfo.setVisibility(8);
            // online() decides the live marker. The early return skips the hide step below.
            if (roomInfo2.online()) {
                FrescoImageView roomLivingView = itemBarrierBinding.primaryInfo;
                ImageLoader.loadImage(roomLivingView, "living1.webp");
                itemBarrierBinding.primaryInfo.setVisibility(0);
                return;
            }
            itemBarrierBinding.primaryInfo.setVisibility(8);
        }
    }
}
