/*
 * Shows an anchor's record as a flat list of group rows (AnchorRecordItem), each followed by user
 * rows (AnchorRecordUser). getItemViewType maps each item's class to a layout registered in the
 * constructor, and bindItem dispatches by binding class to bindGift or bindUser. Group rows show
 * the gift by type and up to three avatars; user rows show avatar, nickname and gift, with a
 * background picked from their neighbours so a run of users reads as one block.
 */
package app.feed;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.binding.IconTextBaseBinding;
import app.binding.QuadItemBinding;
import app.core.GiftCache;
import app.widget.FrescoImageView;
import app.live.model.GiftRecord;
import app.live.model.RecordResponse.AnchorRecordData.AnchorRecordItem;
import app.live.model.RecordResponse.AnchorRecordData.AnchorRecordItem.AnchorRecordUser;
import jx.lv.gt.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ViewTypeBindingAdapter;

public final class GiftRecordAdapter2 extends ViewTypeBindingAdapter<Object> {
    public GiftRecordAdapter2(List<? extends Object> data) {
        super((List<Object>) data);
        Intrinsics.checkNotNullParameter(data, "data");
        putLayoutId(0, R.layout.f3);
        putLayoutId(1, R.layout.lucky_star_anchor_record_detail_adapter);
    }

    private final void bindGift(QuadItemBinding quadItemBinding, AnchorRecordItem anchorRecordItem) {
        String url;
        AnchorRecordUser anchorRecordUser;
        // channelOn turns the lead image upside down; that image is visible only when a second
        // user exists.
        quadItemBinding.leadImage.setRotation(anchorRecordItem.getChannelOn() ? 180.0f : 0.0f);
        int type = anchorRecordItem.getType();
        // Type 0 shows a fixed drawable with "x" and the price, type 1 the GiftCache icon for
        // value, type 2 the item's URL; other types set neither gift view.
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    quadItemBinding.captionTwo.setText("x" + anchorRecordItem.getNum());
                    quadItemBinding.fourthItem.setImage(anchorRecordItem.getUrl());
                }
            } else {
                GiftRecord findGiftById = GiftCache.getInstance().findGiftById(anchorRecordItem.getValue());
                FrescoImageView frescoImageView = quadItemBinding.fourthItem;
                if (findGiftById != null) {
                    url = findGiftById.getIcon();
                } else {
                    url = null;
                }
                frescoImageView.setImage(url);
                quadItemBinding.captionTwo.setText("x" + anchorRecordItem.getNum());
            }
        } else {
            quadItemBinding.fourthItem.setImage(R.drawable.i5);
            quadItemBinding.captionTwo.setText("x" + anchorRecordItem.getPrice());
        }
        TextView textView = quadItemBinding.captionOne;
        List<AnchorRecordUser> users = anchorRecordItem.getUsers();
        String str = null;
        // The caption is the first user's nickname, or null when users is null or empty; it is
        // shown only when there is no second user.
        if (users != null && (anchorRecordUser = (AnchorRecordUser) CollectionsKt.firstOrNull((List) users)) != null) {
            str = anchorRecordUser.getNickname();
        }
        textView.setText(str);
        FrescoImageView frescoImageView2 = quadItemBinding.firstItem;
        List<AnchorRecordUser> users2 = anchorRecordItem.getUsers();
        AnchorRecordUser firstUser = users2 != null ? (AnchorRecordUser) CollectionsKt.getOrNull(users2, 0) : null;
        frescoImageView2.setImage(firstUser != null ? firstUser.getHeadPic() : null);
        List<AnchorRecordUser> users3 = anchorRecordItem.getUsers();
        AnchorRecordUser anchorRecordUser2 = users3 != null ? (AnchorRecordUser) CollectionsKt.getOrNull(users3, 1) : null;
        // With two or more users the avatars replace the caption: second avatar and lead image
        // shown, caption hidden; with one user or none the reverse.
        if (anchorRecordUser2 != null) {
            quadItemBinding.secondItem.setImage(anchorRecordUser2.getHeadPic());
            textView.setVisibility(8);
            quadItemBinding.leadImage.setVisibility(0);
            quadItemBinding.secondItem.setVisibility(0);
        } else {
            textView.setVisibility(0);
            quadItemBinding.leadImage.setVisibility(8);
            quadItemBinding.secondItem.setVisibility(8);
        }
        List<AnchorRecordUser> users4 = anchorRecordItem.getUsers();
        if (users4 != null) {
            anchorRecordUser = (AnchorRecordUser) CollectionsKt.getOrNull(users4, 2);
        } else {
            anchorRecordUser = null;
        }
        // The third avatar appears only when users has at least three entries; entries past the
        // third are never shown.
        if (anchorRecordUser != null) {
            quadItemBinding.thirdItem.setImage(anchorRecordUser.getHeadPic());
            quadItemBinding.thirdItem.setVisibility(0);
        } else {
            quadItemBinding.thirdItem.setVisibility(8);
        }
    }

    private final void bindUser(IconTextBaseBinding iconTextBaseBinding, AnchorRecordUser anchorRecordUser, int i) {
        String url;
        // The order of checks matters: a row just after a group row gets p2 even when it also ends
        // its block. Example: for [item, user, user, item, user], index 1 gets p2, index 2 gets p3
        // because the next row is a group, and index 4 gets p2; middle rows get color tg.
        if (CollectionsKt.getOrNull(getData(), i - 1) instanceof AnchorRecordItem) {
            iconTextBaseBinding.getRoot().setBackgroundResource(R.drawable.p2);
        } else if (CollectionsKt.getLastIndex(getData()) == i || (CollectionsKt.getOrNull(getData(), i + 1) instanceof AnchorRecordItem)) {
            iconTextBaseBinding.getRoot().setBackgroundResource(R.drawable.p3);
        } else {
            iconTextBaseBinding.getRoot().setBackgroundColor(iconTextBaseBinding.getRoot().getResources().getColor(R.color.tg));
        }
        int type = anchorRecordUser.getType();
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    iconTextBaseBinding.textB.setText("x" + anchorRecordUser.getNum());
                    iconTextBaseBinding.iconB.setImage(anchorRecordUser.getUrl());
                }
            } else {
                GiftRecord findGiftById = GiftCache.getInstance().findGiftById(anchorRecordUser.getValue());
                FrescoImageView frescoImageView = iconTextBaseBinding.iconB;
                if (findGiftById != null) {
                    url = findGiftById.getIcon();
                } else {
                    url = null;
                }
                frescoImageView.setImage(url);
                iconTextBaseBinding.textB.setText("x" + anchorRecordUser.getNum());
            }
        } else {
            iconTextBaseBinding.iconB.setImage(R.drawable.i5);
            // Unlike the group row, type 0 here shows value times num after "x": value 10 with num
            // 2 gives "x20".
            iconTextBaseBinding.textB.setText("x" + (anchorRecordUser.getValue() * anchorRecordUser.getNum()));
        }
        iconTextBaseBinding.textA.setText(anchorRecordUser.getNickname());
        iconTextBaseBinding.iconA.setImage(anchorRecordUser.getHeadPic());
    }

    @Override // ui.binding.ViewTypeBindingAdapter
    public int getItemViewType(int i) {
        // Any item that is not an AnchorRecordItem takes type 1 and is cast to AnchorRecordUser in
        // bindItem, so the list must hold only these two classes.
        return getData().get(i) instanceof AnchorRecordItem ? 0 : 1;
    }

    @Override // ui.binding.ViewTypeBindingAdapter
    protected void bindItem(ViewDataBinding viewDataBinding, Object item, int i) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "t");
        // The casts rely on the type 0 layout producing a QuadItemBinding and the type 1 layout an
        // IconTextBaseBinding; a binding of any other class is left unbound.
        if (viewDataBinding instanceof QuadItemBinding) {
            bindGift((QuadItemBinding) viewDataBinding, (AnchorRecordItem) item);
        } else if (viewDataBinding instanceof IconTextBaseBinding) {
            bindUser((IconTextBaseBinding) viewDataBinding, (AnchorRecordUser) item, i);
        }
    }
}
