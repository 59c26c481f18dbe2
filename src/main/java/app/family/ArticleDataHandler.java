/*
 * Fills the post detail layout from one Post each time the observed article changes. The
 * fragment's LiveData observer calls invoke, which casts the value and hands it to bindArticle.
 * bindArticle writes counts, images, badges and the like-user strip, and wires adapters whose
 * click callbacks lead back to the fragment. The comment adapter is created on the first bind that
 * has comments and is only refreshed after that, so later binds keep the same adapter and
 * listeners.
 */
package app.family;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PostEditorBinding;
import app.core.FollowedUserSet;
import app.feed.CommentAdapter;
import app.feed.TagAdapter;
import app.live.model.UserProfile2;
import app.live.model.Post;
import app.navigation.ImageLoader;
import app.util.DateFormatter;
import app.util.DeviceUtils2;
import app.widget.FrescoImageView;
import app.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.binding.ItemAdapter;

final class ArticleDataHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * uid is the signed-in user's id, captured when the view is created; it is compared with the
     * post owner's id to pick the author badge image and to hide the follow button.
     */
    ArticleDataHandler(
            PostEditorBinding binding,
            long uid,
            ArticleDetailFragment fragment
    ) {
        super(1);
        this.binding = binding;
        this.uid = uid;
        this.fragment = fragment;
    }

    /**
     * Most views are set in both branches of their condition, so a later bind with different data
     * replaces what an earlier bind showed.
     */
    public final void bindArticle(final Post it) {
        PostEditorBinding views = binding;
        // Undoes the setExpanded(false) that DeletedStatusHandler applies when an error code
        // arrives.
        views.setExpanded(true);
        views.headImage.setImage(it.getHeadPic());
        views.nickname.setText(it.getNickname());
        views.title.setText(it.getTitle());
        views.content.setText(it.getContent());
        views.date.setText(DateFormatter.format(it.getDate()));
        // 如果动态的主人ID不同
        if (it.getUseridx() != uid) {
            views.authorBadge.setVisibility(View.VISIBLE);
        }
        views.authorBadge.setImageResource(
                it.getUseridx() == uid
                        ? jx.lv.gt.R.drawable.hy
                        : jx.lv.gt.R.drawable.we
        );
        // 点赞图片
        boolean isLiked = it.isLike();
        // The like count's colour and its left drawable both follow isLike, so a liked post
        // switches the colour and the icon together.
        views.likeCount.setTextColor(Color.parseColor(isLiked ? "#FF348A" : "#9CA4AD"));
        views.likeCount.setText(String.valueOf(it.getLikeCount()));
        views.likeCount.setCompoundDrawablesWithIntrinsicBounds(
                isLiked
                        ? jx.lv.gt.R.drawable.o3
                        : jx.lv.gt.R.drawable.a0f, 0, 0, 0
        );
        // 收藏数
        views.collectCount.setText(String.valueOf(it.getCollectCount()));
        views.collectCount.setCompoundDrawablesWithIntrinsicBounds(
                it.isCollected()
                        ? jx.lv.gt.R.drawable.g9
                        : jx.lv.gt.R.drawable.g8,
                0, 0, 0
        );
        // 打赏数
        views.giftCount.setText(String.valueOf(it.getGiftCount()));

        // 动态图片
        List<Post.Attachment> postImages = it.getAppend();
        Iterable images = (Iterable) postImages;
        // collectionSizeOrDefault uses the list size as the initial capacity, or 10 for a
        // non-Collection. Each attachment contributes its original URL in order, so position i in
        // the image adapter is attachment i. showImages relies on this order.
        Collection urls = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(images, 10)));
        for (Object item : images) {
            Post.Attachment attachment = (Post.Attachment) item;
            String url = attachment.getOriginal();
            urls.add(url);
        }
        List imageUrls = (List) urls;
        // 设置动态图片列表
        RecyclerView imageList = views.appendRecycler;
        // Image taps reach the fragment's onItemClick, which opens the viewer at the tapped
        // position.
        ItemAdapter adapter = new TagAdapter(imageUrls, DeviceUtils2.dpToPx((float) 108));
        adapter.setOnItemClickListener(fragment);
        imageList.setAdapter(adapter);
        // 性别+生日
        views.bottomBar.bindDate(it.getBirthday(), it.getSex());
        // 用户等级
        views.footerInfo.setLevel(it.getGradeLevel());
        // 原创标志
        views.originalTag.setVisibility(it.isOriginal() ? View.VISIBLE : View.GONE);

        // 展示动态头像框
        if (it.getHeadId() > 0) {
            views.headBgImage.setVisibility(View.VISIBLE);
            String url = it.getHeadBg();
            // The suffix test is case-sensitive. A URL ending in webp goes through
            // ImageLoader.loadImage; any other URL is shown square at 58 through setImageSquareDp.
            if (kotlin.text.StringsKt.endsWith(url, "webp", false)) { // 动态头像
                FrescoImageView ivHeadBg = views.headBgImage;
                ImageLoader.loadImage(ivHeadBg, url);
            } else {
                views.headBgImage.setImageSquareDp(url, 58);
            }
        } else {
            views.headBgImage.setVisibility(View.GONE);
        }

        // 短ID
        if (it.getShortIdx() <= 0) { // 显示用户ID
            views.userIdText.setText(
                    fragment.getString(
                            jx.lv.gt.R.string.mm,
                            it.getUseridx()
                    )
            );
            views.userIdText.setVisibility(View.VISIBLE);
            // 隐藏短ID信息
            views.ownerInfo.setVisibility(View.GONE);
        } else {
            // 显示短ID信息
            views.ownerInfo.setShortId(
                    it.getShortGoodsId(),
                    it.getShortIdx(),
                    it.getShortColor()
            );
            views.userIdText.setVisibility(View.GONE);
            views.ownerInfo.setVisibility(View.VISIBLE);
        }

        // 不是自己且未关注时显示关注按钮
        views.followButton.setVisibility(
                uid == it.getUseridx() || FollowedUserSet.getInstance().containsUser(
                        it.getUseridx()
                )
                        ? View.GONE
                        : View.VISIBLE
        );

        // Handle like user avatars
        RoundImageView[] likeAvatars = new RoundImageView[]{
                views.likeAvatar1,
                views.likeAvatar2,
                views.likeAvatar3,
                views.likeAvatar4,
                views.likeAvatar5
        };

        // A null like-user list counts as zero. There are five avatar slots: with 3 users, slots 0
        // to 2 show those users' pictures and slots 3 and 4 are hidden; with 8 users, only the
        // first five appear.
        int likeCount = it.getLikeUsers() == null ? 0 : it.getLikeUsers().size();
        for (int i = 0; i < likeAvatars.length; i++) {
            RoundImageView likeAvatar = likeAvatars[i];

            // The i < likeCount test also keeps get(i) within the list.
            if (i < likeCount) {
                UserProfile2 profile = (UserProfile2) it.getLikeUsers().get(i);
                String headPic = profile.getHeadPic();
                likeAvatar.setImage(headPic);
                likeAvatar.setVisibility(View.VISIBLE);
            } else {
                likeAvatar.setVisibility(View.GONE);
            }
        }

        // The flag is cleared right after the animation starts, so a later rebind of the same Post
        // object does not replay it.
        if (it.isShowLikeAnim()) {

            FrescoImageView ivLikeAnim = views.likeAnimImage;
            ImageLoader.loadAnimation(ivLikeAnim, "like.webp");
            it.setShowLikeAnim(false);
        }

        // 点赞用户个数
        if (likeCount == 0) {
            views.likeUsersSummary.setVisibility(View.GONE);
        } else {
            // More than five users selects string a4v and five or fewer selects a4u. For example,
            // 7 picks a4v and 5 picks a4u.
            views.likeUsersSummary.setVisibility(View.VISIBLE);
            views.likeUsersSummary.setText(
                    likeCount > 5
                            ? fragment.getString(
                                    jx.lv.gt.R.string.a4v,
                                    likeCount
                            )
                            : fragment.getString(
                                    jx.lv.gt.R.string.a4u,
                                    likeCount
                            )
            );
        }

        // 评论数
        views.commentCount.setText(
                String.valueOf(
                        it.getComments() == null ? 0 : it.getComments().size()
                )
        );

        // 没有点赞用户时隐藏点赞区域
        Collection list = (Collection) it.getLikeUsers();
        // The like-user area is hidden exactly when likeCount above is 0.
        if (list == null || list.isEmpty()) {
            views.contentLayout.setVisibility(View.GONE);
        } else {
            views.contentLayout.setVisibility(View.VISIBLE);
        }

        // 更新评论数
        views.commentsHeader
                .setText(
                        fragment.getString(
                                jx.lv.gt.R.string.b7,
                                it.getComments() == null ? 0 : it.getComments().size()
                        )
                );

        // 评论
        Collection data = (Collection) it.getComments();
        // Null or empty comments only hide the list; an existing adapter is left in place.
        if (data == null || data.isEmpty()) {
            views.secondaryRecyclerView.setVisibility(View.GONE);
        } else {
            views.secondaryRecyclerView.setVisibility(View.VISIBLE);

            RecyclerView.Adapter current =
                    views.secondaryRecyclerView.getAdapter();
            // An adapter that is not a CommentAdapter is treated as missing and replaced.
            CommentAdapter comments = current instanceof CommentAdapter
                    ? (CommentAdapter) current
                    : null;

            if (comments == null) {
                RecyclerView commentRecycler = views.secondaryRecyclerView;
                // The first adapter gets its own copy of the comment list, so later changes reach
                // it only through updateComments.
                comments = new CommentAdapter(
                        new ArrayList(it.getComments())
                );

                ArticleDetailFragment fragment = this.fragment;
                // The adapter receives the post owner's id, not the signed-in user's uid.
                comments.setCurrentUserId(it.getUseridx());
                comments.setOnViewClickListener(fragment);
                // Row taps open the comment detail screen; taps on views inside a row go to the
                // fragment's onClick2.
                comments.setOnItemClickListener(
                        new CommentItemClickListener(fragment)
                );
                commentRecycler.setAdapter(comments);
            } else {
                List<Post.Comment> commentList =
                        it.getComments();
                // On later binds the existing adapter and its listeners are kept and only receive
                // the new comment list.
                comments.updateComments(commentList);
            }
        }
    }

    @Override
    public Object invoke(Object p0) {
        // Casts the LiveData value to Post and returns Unit, as a Kotlin Function1 must.
        bindArticle((Post) p0);
        return kotlin.Unit.INSTANCE;
    }

    final PostEditorBinding binding;
    final long uid;
    final ArticleDetailFragment fragment;
}
