/*
 * Renders a ranking where positions 0 to 2 use a podium layout and later positions use a row
 * layout. getItemViewType chooses the layout by position, and bindItem chooses the binder by the
 * binding's class. Both binders read rankMode: mode 2 hides the grade view, and any other value
 * shows it, so setRankMode must run before binding.
 */
package app.feed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.live.model.RankEntry;
import jx.lv.gt.R;

import app.binding.RankCardBinding;
import app.binding.MixedContentBinding;
import app.util.TextFormatUtils;
import app.util.ViewLayoutUtils;
import app.navigation.ImageLoader;
import ui.binding.ViewTypeBindingAdapter;

public final class RankAdapter2 extends ViewTypeBindingAdapter<RankEntry> {

    /**
     * Starts at 1, so grade views show until setRankMode(2) is called.
     */
    private int rankMode = 1;

    public RankAdapter2(List<RankEntry> type) {
        super(type);

        putLayoutId(0, R.layout.rich_list_first_adapter);
        putLayoutId(1, R.layout.rich_list_adapter);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first three positions count as podium. With fewer than three entries, every row
        // gets the podium layout.
        if (position == 0 || position == 1 || position == 2) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, RankEntry t, int position) {
        if (binding instanceof RankCardBinding) {
            RankCardBinding holder = (RankCardBinding) binding;
            bindRankCard(holder, t, position);
        } else if (binding instanceof MixedContentBinding) {
            MixedContentBinding holder = (MixedContentBinding) binding;
            bindTopRankCard(holder, t, position);
        }
    }

    /**
     * Fills the name, the sum with three decimals, a 76 dp picture and the level views. The online
     * icon loads living2.webp only when isOnline returns 1.
     */
    public void bindTopRankCard(MixedContentBinding holder, RankEntry item, int position) {
        holder.subtitleText.setText(item.getMyname());
        holder.titleText.setText(TextFormatUtils.formatCountThreeDecimals(item.getSumprice()));

        holder.firstItem.setImageSquareDp(item.getSmallpic(), 76);
        if (rankMode == 2) {
            holder.footerItem.setVisibility(View.GONE);
        } else {
            holder.footerItem.setLevel(item.getGrade());
            holder.footerItem.setVisibility(View.VISIBLE);
        }

        holder.thirdItem.setLevel(item.getLevel());
        holder.headerItem.bindDate(item.getBirthday(), item.getGender());
        if (item.isOnline() == 1) {
            ImageLoader.loadImage(holder.secondItem, "living2.webp");
            holder.secondItem.setVisibility(View.VISIBLE);
        } else {
            holder.secondItem.setVisibility(View.GONE);
        }

        // Position 0 gets margins (0, 55, 0), a 76 size and 18 text. Positions 1 and 2 get
        // mirrored margins (0, -175, 50) and (50, -175, 0), a 60 size and 14 text. Any other
        // position only hides avatarView.
        switch (position) {
            case 0:
                ViewLayoutUtils.setMargins(holder.getRoot(), 0, 55, 0);
                ViewLayoutUtils.setSize(holder.firstItem, 76);
                holder.avatarView.setImageResource(R.drawable.vn);
                ViewLayoutUtils.setMargins(holder.titleText, 0, 40);
                holder.titleText.setTextSize(18);
                break;
            case 1:
                ViewLayoutUtils.setMargins(holder.getRoot(), 0, -175, 50);
                ViewLayoutUtils.setSize(holder.firstItem, 60);
                holder.avatarView.setImageResource(R.drawable.vt);
                ViewLayoutUtils.setMargins(holder.titleText, 0, 25);
                holder.titleText.setTextSize(14);
                break;
            case 2:
                ViewLayoutUtils.setMargins(holder.getRoot(), 50, -175, 0);
                ViewLayoutUtils.setSize(holder.firstItem, 60);
                holder.avatarView.setImageResource(R.drawable.vu);
                ViewLayoutUtils.setMargins(holder.titleText, 0, 25);
                holder.titleText.setTextSize(14);
                break;
            default:
                holder.avatarView.setVisibility(View.GONE);
                break;
        }
    }

    public void bindRankCard(RankCardBinding holder, RankEntry item, int position) {
        holder.nameText.setText(item.getMyname());
        // The rank shown is one-based: position 3 displays "4".
        holder.rankText.setText(String.valueOf(position + 1));
        holder.priceText.setText(TextFormatUtils.formatCountThreeDecimals(item.getSumprice()));
        holder.avatarView.setImageSquareDp(item.getSmallpic(), 44);
        if (rankMode == 2) {
            holder.gradeView.setVisibility(View.GONE);
        } else {
            holder.gradeView.setLevel(item.getGrade());
            holder.gradeView.setVisibility(View.VISIBLE);
        }
        holder.levelView.setLevel(item.getLevel());
        holder.genderView.bindDate(item.getBirthday(), item.getGender());

        if (item.isOnline() == 1) {
            ImageLoader.loadImage(holder.livingIcon, "living1.webp");
            holder.livingIcon.setVisibility(View.VISIBLE);
        } else {
            holder.livingIcon.setVisibility(View.GONE);
        }

        // Only position 3, the first row after the podium, gets 35. Every other row is set to 0
        // explicitly, so a recycled view drops a margin left from position 3.
        int topMargin = position == 3 ? 35 : 0;
        ViewLayoutUtils.setMargins(holder.getRoot(), 0, topMargin);
        // The background and extra view are reset on every bind, so each row starts from the same
        // state.
        holder.rankText.setBackground(null);
        holder.extraView.setVisibility(View.GONE);
    }

    public void setRankMode(int mode) {
        rankMode = mode;
    }
}
