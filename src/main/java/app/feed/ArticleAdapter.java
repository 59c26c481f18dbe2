/*
 * Binds each Article in a feed list to one row: author avatar, nickname, title, body, counters,
 * like state, level, badges and a follow button. The current user's id is read once, when the
 * adapter is built. It is compared with each article's author to choose the report-or-delete icon
 * and to hide the follow button on the user's own posts. updateItems swaps in a new list and lets
 * DiffUtil notify only the rows that changed.
 */
package app.feed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.core.FollowedUserSet;
import app.binding.UserCardBinding2;
import diff.ArticleDiffCallBack;
import app.navigation.ImageLoader;
import app.live.model.Article;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.widget.FrescoImageView;

public final class ArticleAdapter extends BindingListAdapter<Article, UserCardBinding2> {
    /**
     * Captured once at construction; every bind compares authors against this value rather than
     * asking the holder again.
     */
    private final long currentUserIdx = UserInfoHolder.get().getIdx();

    public ArticleAdapter(List<Article> data) {
        super(data, R.layout.article_adapter);
        // These ids are registered with the base adapter so taps on the avatar, follow,
        // report-or-delete, gift count and like count can be handled apart from taps on the whole
        // row.
        addChildClickViewIds(R.id.iv_head, R.id.iv_follow, R.id.iv_report_or_delete, R.id.tv_donate_count, R.id.tv_like_count);
    }

    @Override
    protected void bindItem(UserCardBinding2 binding, Article item, int position) {
        binding.headImage.setImage(item.getHeadPic());
        binding.nickname.setText(item.getNickname());
        binding.title.setText(item.getTitle());
        binding.content.setText(item.getContent());
        binding.readCount.setText(getString2(binding, R.string.x0, item.getReadCount()));
        // The author's own articles get one icon and everyone else's another, so the same button
        // can stand for different actions.
        binding.reportOrDeleteIcon.setImageResource(item.getUseridx() == currentUserIdx ? R.drawable.hy : R.drawable.we);
        boolean liked = item.isLike();
        binding.likeCount.setTextColor(Color.parseColor(liked ? "#FF348A" : "#9CA4AD"));
        binding.likeCount.setText(String.valueOf(item.getLikeCount()));
        binding.likeCount.setCompoundDrawablesWithIntrinsicBounds(liked ? R.drawable.o3 : R.drawable.a0f, 0, 0, 0);
        binding.donateCount.setText(String.valueOf(item.getGiftCount()));
        binding.commentCount.setText(String.valueOf(item.getCommentCount()));
        binding.ageSexLayout.bindDate(item.getBirthday(), item.getSex());
        binding.userGradeView.setLevel(item.getGradeLevel());
        binding.originalIcon.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        // The flag is cleared right after the animation is started, so a later rebind of this row,
        // for example on scroll, does not replay it.
        if (item.isShowLikeAnim()) {
            FrescoImageView ivLikeAnim = binding.likeAnimView;
            ImageLoader.loadWebpAsset(ivLikeAnim, "like.webp");
            item.setShowLikeAnim(false);
        }
        // A positive head id means the avatar gets a background image. A name ending in webp goes
        // through the animated loader, and any other image is shown as a 58 dp square.
        if (item.getHeadId() > 0) {
            binding.headBackground.setVisibility(View.VISIBLE);
            String headBg = item.getHeadBg();
            if (headBg.endsWith("webp")) {
                FrescoImageView ivHeadBg = binding.headBackground;
                ImageLoader.loadWebp(ivHeadBg, headBg);
            } else {
                binding.headBackground.setImageSquareDp(headBg, 58);
            }
        } else {
            binding.headBackground.setVisibility(View.GONE);
        }
        // With a short id of zero or less the plain user id is shown; otherwise the short-id view
        // replaces it. Both branches set both visibilities because rows are reused.
        if (item.getShortIdx() <= 0) {
            binding.userIdx.setText(getString2(binding, R.string.mm, Long.valueOf(item.getUseridx())));
            binding.userIdx.setVisibility(View.VISIBLE);
            binding.beautyView.setVisibility(View.GONE);
        } else {
            binding.beautyView.setShortId(item.getShortGoodsid(), item.getShortIdx(), item.getShortColor());
            binding.userIdx.setVisibility(View.GONE);
            binding.beautyView.setVisibility(View.VISIBLE);
        }
        // Example: author 42 and viewer 42 gives GONE; author 42, viewer 7 and 42 not in the
        // followed set gives VISIBLE.
        binding.followIcon.setVisibility(currentUserIdx != item.getUseridx() && !FollowedUserSet.getInstance().containsUser(item.getUseridx()) ? View.VISIBLE : View.GONE);
        binding.topLabel.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
    }

    public final void updateItems(List<Article> items) {
        // The diff is computed against the old contents before they are cleared, because the
        // callback is given the adapter's own list. Updates are dispatched only once the data
        // matches the new list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ArticleDiffCallBack(getData(), items));
        getData().clear();
        getData().addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }
}
