/*
 * Binds a list of LiveRoom entries into one of three row layouts per item: a banner carousel, a
 * room card, or a simpler row for multi-room entries. getItemViewType picks a type key, the
 * constructor maps each key to a layout, and bindItem then chooses the binder by the binding's
 * class. Card and simple rows size their picture from itemWidth, so setTabItem must run before
 * binding for the width to apply. updateAnchors replaces the contents and lets DiffUtil issue the
 * matching change notifications.
 */
package app.feed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import jx.lv.gt.R;

import app.widget.BannerView;

import app.base.LiveApplication;

import app.banner.BannerListener;
import app.banner.BannerViewHolder;
import app.binding.AnchorCardBinding;
import app.binding.AnchorSimpleBinding;
import app.binding.SingleItemBinding;
import app.diff.AnchorDiffCallback;
import app.live.model.LiveRoom;
import app.live.model.RoomDetail;
import app.live.model.TabItem;
import app.util.DeviceUtils2;
import app.util.TextFormatUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import ui.binding.ViewTypeBindingAdapter;

public final class AnchorAdapter extends ViewTypeBindingAdapter<LiveRoom> {

    public static final Companion Companion = new Companion(null);
    /**
     * Computed once when the class loads and shared by every instance; for example, a 1080 px
     * display gives 540.
     */
    private static final int halfScreenWidth = DeviceUtils2.getDisplayWidth(LiveApplication.getInstance()) / 2;
    /**
     * Handed to the banner view each time a banner row is bound, so it stays null there until
     * setClickListener is called.
     */
    private BannerListener listener;
    /** Room pictures are sized to the grid's column: a third of the screen on tab 99, else half. */
    private int itemWidth = halfScreenWidth;

    public AnchorAdapter(List<? extends LiveRoom> anchors) {
        // The incoming rooms are copied into a new ArrayList before they reach the base adapter.
        super(new ArrayList<>(anchors));
        // Keys 0, 1 and 3 are exactly the values getItemViewType returns: banner, ordinary room
        // and multi-room.
        putLayoutId(0, R.layout.e8);
        putLayoutId(1, R.layout.follow_anchor_adapter);
        putLayoutId(3, R.layout.hb);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, LiveRoom item, int position) {
        // A binding of none of these three classes is left unbound.
        if (binding instanceof SingleItemBinding) {
            SingleItemBinding holder = (SingleItemBinding) binding;
            bindBannerList(holder, item.getBannerList(), position);
        } else if (binding instanceof AnchorCardBinding) {
            AnchorCardBinding holder = (AnchorCardBinding) binding;
            bindAnchorCard(holder, item, position);
        } else if (binding instanceof  AnchorSimpleBinding) {
            AnchorSimpleBinding holder = (AnchorSimpleBinding) binding;
            bindAnchorSimple(holder, item, position);
        }
    }

    public void setTabItem(TabItem tabItem) {
        // The multiplication runs before the division in integer math: 540 * 2 / 3 = 360 on tab
        // 99. A null tab or any other id keeps 540.
        itemWidth = tabItem != null && tabItem.getTabId() == 99 ? halfScreenWidth * 2 / 3 : halfScreenWidth;
    }

    public void setClickListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Expects a non-empty list, because the first entry's cut time sets the auto-play interval.
     * The indicator uses two drawables and is centred horizontally.
     */
    private void bindBannerList(SingleItemBinding holder, List<? extends RoomDetail> bannerList, int position) {
        holder.contentItem.setBannerListener(listener);
        holder.contentItem.setPages(AnchorAdapter::createPlaceholder, bannerList)
                .setIndicatorDrawable(new int[] {R.drawable.ly, R.drawable.lz})
                .setIndicatorGravity(BannerView.Position.CENTER_HORIZONTAL);
        // The cut time is in seconds and is scaled to milliseconds: 5 becomes 5000.
        holder.contentItem.setAutoPlayInterval(bannerList.get(0).getCutTime() * 1000L);
    }

    public void updateAnchors(List<? extends LiveRoom> anchors) {
        // The diff has to be computed before the clear, because the callback is given the live
        // data list. Clearing first would compare an empty list against the new one.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AnchorDiffCallback(getData(), anchors));
        getData().clear();
        getData().addAll(anchors);
        // Notifications are dispatched only after the data holds the new rooms, so the adapter
        // reports changes that match its contents.
        diffResult.dispatchUpdatesTo(this);
    }

    private void bindAnchorSimple(AnchorSimpleBinding holder, LiveRoom item, int position) {
        // The square picture uses itemWidth, so all rows in a grid follow the current tab's column
        // width.
        holder.avatarView.setImageSquare(item.getBigPic(), itemWidth);
        holder.nameText.setText(item.getAnchorName());
        holder.totalNumText.setText(TextFormatUtils.formatCountOneDecimal(item.getTotalNum()));
        holder.signText.setText(item.getSign());
    }

    private static Object createPlaceholder() {
        return new BannerViewHolder<>();
    }

    private void bindAnchorCard(AnchorCardBinding holder, LiveRoom item, int position) {
        holder.avatarView.setImageSquare(item.getBigPic(), itemWidth);
        holder.nameText.setText(item.getAnchorName());
        holder.totalNumText.setText(TextFormatUtils.formatCountOneDecimal(item.getTotalNum()));
        // Each optional badge or icon is set to GONE or VISIBLE on every bind, so a recycled view
        // never keeps a badge left over from an earlier room.
        holder.liveBadge.setVisibility(item.isVoiveLive() ? View.VISIBLE : View.GONE);
        holder.levelBadge.setLabel(item.getIconName(), item.getIconId(), item.getBgColor1(), item.getBgColor2());
        // The PK badge shows only when the state equals exactly 1.
        holder.pkBadge.setVisibility(item.getPkState() == 1 ? View.VISIBLE : View.GONE);
        // The null check comes first, so isBlank never receives null. An empty or whitespace-only
        // URL hides the flag, as null does.
        if (item.getCountryIcon() == null || StringsKt.isBlank(item.getCountryIcon())) {
            holder.countryFlag.setVisibility(View.GONE);
        } else {
            // Country flags load at 22 dp. Game icons below load at 32 dp.
            holder.countryFlag.setImageSquareDp(item.getCountryIcon(), 22);
            holder.countryFlag.setVisibility(View.VISIBLE);
        }
        if (item.getGameIcon() == null || StringsKt.isBlank(item.getGameIcon())) {
            holder.gameIcon.setVisibility(View.GONE);
        } else {
            holder.gameIcon.setVisibility(View.VISIBLE);
            holder.gameIcon.setImageSquareDp(item.getGameIcon(), 32);
        }
        if (item.getLowerLeftIcon() == null || StringsKt.isBlank(item.getLowerLeftIcon())) {
            holder.lowerLeftIcon.setVisibility(View.GONE);
        } else {
            holder.lowerLeftIcon.setVisibility(View.VISIBLE);
            holder.lowerLeftIcon.setImage(item.getLowerLeftIcon());
        }
    }

    @Override
    public int getItemViewType(int position) {
        LiveRoom item = getData().get(position);
        // Banner is checked before multi-room, so an item flagged as both still gets type 0.
        if (item.isBanner()) {
            return 0;
        }
        if (item.isMultiRoom()) {
            return 3;
        }
        return 1;
    }

    /**
     * Holds no members and is only ever constructed.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
