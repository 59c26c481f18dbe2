/*
 * Binds Article rows for a smaller layout with the same author, text, counters, like state and
 * badges as the full feed card, but without a report-or-delete icon or a gift count. Only the
 * avatar and follow button are registered as child click targets. updateItems replaces the list
 * and uses DiffUtil so only changed rows are redrawn or moved.
 */
package app.feed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.core.FollowedUserSet;
import app.binding.UserFeedBinding;
import diff.ArticleDiffCallBack;
import app.navigation.ImageLoader;
import app.live.model.Article;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;
import ui.binding.BindingListAdapter;
import app.widget.FrescoImageView;

public final class CompactArticleAdapter extends BindingListAdapter<Article, UserFeedBinding> {
    /**
     * Read once at construction and used only to hide the follow button on the current user's own
     * articles.
     */
    private final long currentUserIdx = UserInfoHolder.get().getIdx();

    public CompactArticleAdapter(List<Article> data) {
        super(data, R.layout.article_collect_adapter);
        addChildClickViewIds(R.id.iv_head, R.id.iv_follow);
    }

    @Override
    protected void bindItem(UserFeedBinding binding, Article item, int position) {
        binding.headAvatar.setImage(item.getHeadPic());
        binding.nicknameText.setText(item.getNickname());
        binding.titleText.setText(item.getTitle());
        binding.contentText.setText(item.getContent());
        binding.readCount.setText(getString2(binding, R.string.x0, item.getReadCount()));
        // Liked and not-liked rows differ in the like counter's text color and its leading
        // drawable, both chosen from this one flag.
        boolean liked = item.isLike();
        binding.likeCount.setTextColor(Color.parseColor(liked ? "#FF348A" : "#9CA4AD"));
        binding.likeCount.setText(String.valueOf(item.getLikeCount()));
        binding.likeCount.setCompoundDrawablesWithIntrinsicBounds(liked ? R.drawable.o3 : R.drawable.a0f, 0, 0, 0);
        binding.commentCount.setText(String.valueOf(item.getCommentCount()));
        binding.ageSexLayout.bindDate(item.getBirthday(), item.getSex());
        binding.gradeLevel.setLevel(item.getGradeLevel());
        binding.originalIcon.setVisibility(item.isOriginal() ? View.VISIBLE : View.GONE);
        // Clearing the flag after starting the animation makes it one-shot: scrolling the row away
        // and back binds it again without replaying it.
        if (item.isShowLikeAnim()) {
            FrescoImageView ivLikeAnim = binding.likeAnimation;
            ImageLoader.loadWebpAsset(ivLikeAnim, "like.webp");
            item.setShowLikeAnim(false);
        }
        // Every path sets the background's visibility, since a recycled row may still show the
        // previous author's image.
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
        // A short id greater than zero switches the row from the numeric user id text to the
        // short-id view.
        if (item.getShortIdx() <= 0) {
            binding.userIdText.setText(getString2(binding, R.string.mm, Long.valueOf(item.getUseridx())));
            binding.userIdText.setVisibility(View.VISIBLE);
            binding.beautyView.setVisibility(View.GONE);
        } else {
            binding.beautyView.setShortId(item.getShortGoodsid(), item.getShortIdx(), item.getShortColor());
            binding.userIdText.setVisibility(View.GONE);
            binding.beautyView.setVisibility(View.VISIBLE);
        }
        // Shown only when the author is someone else and is not yet in the followed set.
        binding.followIcon.setVisibility(currentUserIdx != item.getUseridx() && !FollowedUserSet.getInstance().containsUser(item.getUseridx()) ? View.VISIBLE : View.GONE);
        binding.topLabel.setVisibility(item.isTop() ? View.VISIBLE : View.GONE);
    }

    public final void updateItems(List<Article> items) {
        // Order matters: calculateDiff reads the old list, so it must run before clear and addAll.
        // dispatchUpdatesTo must run after them so the notified positions match the data.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ArticleDiffCallBack(getData(), items));
        getData().clear();
        getData().addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }
}
