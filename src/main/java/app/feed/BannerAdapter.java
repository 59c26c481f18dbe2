/*
 * Lists picked media thumbnails plus an add tile, all in one row layout. An Integer item is drawn
 * as the add tile from that drawable resource, and a MediaItem as a loaded image with its
 * container shown; any other item leaves the row as it was. Views with id iv_delete are registered
 * for child clicks, and an itemWidth other than -1 overrides each new row's layout width.
 */
package app.feed;

import android.view.ViewGroup;

import java.util.List;

import app.base.LiveApplication;
import app.binding.AvatarBinding4;
import app.media.MediaItem;
import app.util.DeviceUtils2;
import jx.lv.gt.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BindingListAdapter;
import ui.binding.BindingViewHolder;

public final class BannerAdapter extends BindingListAdapter<Object, AvatarBinding4> {
    private final int itemWidth;

    public /* synthetic */ BannerAdapter(List list, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 2 of the mask is set the width argument was left out, so itemWidth becomes -1
        // and rows keep their layout's own width.
        this(list, (i2 & 2) != 0 ? -1 : i);
    }

    @Override // ui.binding.BindingListAdapter
    public BindingViewHolder<AvatarBinding4> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BindingViewHolder<AvatarBinding4> bindingViewHolder = super.onCreateViewHolder(parent, viewType);
        if (this.itemWidth != -1) {
            ViewGroup.LayoutParams layoutParams = bindingViewHolder.itemView.getLayoutParams();
            layoutParams.width = this.itemWidth;
            bindingViewHolder.itemView.setLayoutParams(layoutParams);
        }
        return bindingViewHolder;
    }

    @Override // ui.binding.BindingListAdapter
    protected void bindItem(AvatarBinding4 avatarBinding4, Object item, int position) {
        Intrinsics.checkNotNullParameter(avatarBinding4, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof Integer) {
            avatarBinding4.container.setVisibility(8);
            avatarBinding4.getRoot().findViewById(R.id.tv_add).setVisibility(0);
            avatarBinding4.image.setImageResource(((Number) item).intValue());
            return;
        }
        if (item instanceof MediaItem) {
            avatarBinding4.container.setVisibility(0);
            avatarBinding4.getRoot().findViewById(R.id.tv_add).setVisibility(8);
            // The image is requested at a third of the display width whatever itemWidth holds.
            avatarBinding4.image.setImage(((MediaItem) item).getUrl(), DeviceUtils2.getDisplayWidth(LiveApplication.getInstance()) / 3);
        }
    }

    public BannerAdapter(List<? extends Object> list, int i) {
        super(list, R.layout.k8);
        Intrinsics.checkNotNullParameter(list, "data");
        this.itemWidth = i;
        addChildClickViewIds(R.id.iv_delete);
    }
}
