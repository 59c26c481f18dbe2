/*
 * Renders one RankResult into the rank screen binding. It stops the load-more and refresh
 * indicators, creates or notifies the list adapter, fills the footer row from the result's
 * own-rank data, and for rank types 1 and 2 writes a tier summary. Rank type and user index come
 * from the fragment's view model through RankFragment2.accessViewModel. The fragment also serves
 * as item click listener and string source.
 */
package app.article;

import android.text.Html;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.VisibilityFooterBinding;
import app.feed.RankAdapter;
import app.live.model.RankEntry;
import app.live.model.RankResult;
import app.live.model.UserInfoHolder;
import app.live.model.UserSummary;
import app.room.RoomActivity;
import app.util.TextFormatUtils;

import java.util.List;

import jx.lv.gt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RankDataConsumer extends Lambda implements Function1 {
    final VisibilityFooterBinding binding;
    final RankFragment2 fragment;

    RankDataConsumer(VisibilityFooterBinding binding, RankFragment2 fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void bindRankData(RankResult rankResult) {
        binding.switchView.setLoading(false);
        binding.toggleView.setRefreshing(false);

        // The adapter is created only for the first result and wraps that result's list. Later
        // results only call notifyDataSetChanged on the existing adapter and do not hand it their
        // own list.
        RecyclerView.Adapter adapter = binding.switchView.getAdapter();
        if (adapter == null) {
            RecyclerView recyclerView = binding.switchView;
            List<RankEntry> rankList = rankResult.getRankList();
            // On the first result a null rank list throws here, before any adapter is set.
            Intrinsics.checkNotNull(rankList);
            RankAdapter rankAdapter = new RankAdapter(rankList);
            rankAdapter.setOnItemClickListener(fragment);
            recyclerView.setAdapter(rankAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        VisibilityFooterBinding binding = this.binding;
        List<RankEntry> rankList2 = rankResult.getRankList();
        // The list is marked visible only when it is non-null and has at least one entry.
        binding.setVisible(!(rankList2 == null || rankList2.isEmpty()));

        // The footer is hidden when the view model's user index equals the idx held by
        // UserInfoHolder, and shown otherwise.
        binding.footer.setVisibility(RankFragment2.accessViewModel(fragment).getUserIdx() == UserInfoHolder.get().getIdx() ? 8 : 0);
        UserSummary myRankData = rankResult.getMyRankData();
        // When own-rank data is missing, the icon and name receive null and the sum is formatted
        // from 0.
        binding.iconView.setImageSquareDp(myRankData != null ? myRankData.getSmallpic() : null, 34);
        UserSummary myRankDataForName = rankResult.getMyRankData();
        binding.nameText.setText(myRankDataForName != null ? myRankDataForName.getMyname() : null);
        UserSummary myRankDataForPrice = rankResult.getMyRankData();
        binding.sumPriceText.setText(TextFormatUtils.formatCountThreeDecimals(myRankDataForPrice != null ? myRankDataForPrice.getSumprice() : 0L));

        RankResult.RankTier rankTier = rankResult.getRankInfo();
        // Without tier info the method returns early and the summary text keeps whatever an
        // earlier result put there.
        if (rankTier == null) {
            return;
        }

        int type = RankFragment2.accessViewModel(fragment).getRankType();
        if (type != 1 && type != 2) {
            return;
        }

        // Types other than 1 and 2 have already returned, so v2 comes down to whether the host
        // activity is a RoomActivity. The text is still built when it is hidden.
        boolean v2 = true;
        if (!((type == 1 || type == 2) && fragment.getActivity() instanceof RoomActivity)) {
            v2 = false;
        }

        binding.rankInfoText.setVisibility(v2 ? 0 : 8);
        // Type 1 picks one format string and type 2 the other. Both are filled with the formatted
        // ucoin and the gear.
        int resId = type == 1 ? R.string.a4e : R.string.ry;
        String rankInfoStr = fragment.getString(resId, TextFormatUtils.formatCountThreeDecimals(rankTier.getUcoin()), rankTier.getGear());
        Intrinsics.checkNotNullExpressionValue(rankInfoStr, "getString(rankInfoResId,…fo.ucoin), rankInfo.gear)");
        binding.rankInfoText.setText(Html.fromHtml(rankInfoStr));

        // A negative dvalue skips the second line. A dvalue of zero or more is formatted and
        // appended after the first line.
        if (rankTier.getDvalue() >= 0L) {
            String weekInfo = fragment.getString(R.string.a4f, TextFormatUtils.formatCountThreeDecimals(rankTier.getDvalue()));
            Intrinsics.checkNotNullExpressionValue(weekInfo, "getString(R.string.week_…String3(rankInfo.dvalue))");
            binding.rankInfoText.append(Html.fromHtml(weekInfo));
        }
    }

    @Override
    public Object invoke(Object obj) {
        bindRankData((RankResult) obj);
        return Unit.INSTANCE;
    }
}
