/*
 * Applies a confirmed like locally. It raises the post's like count by one and flags the like
 * animation. It then adds a profile of the current user to the post's likers, republishes the view
 * model's list and shows a toast.
 */
package app.viewmodel;

import app.util.ToastUtils;

import kotlin.Unit;

import app.live.model.FeedPost;
import app.live.model.UserProfile2;
import app.live.model.UserInfoHolder;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LikeSuccessHandler extends Lambda implements Function1 {
    final FeedPost dynamic;
    final MomentViewModel viewModel;

    LikeSuccessHandler(FeedPost dynamic, MomentViewModel viewModel) {
        super(1);
        this.dynamic = dynamic;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((String) o);
        return Unit.INSTANCE;
    }

    /**
     * The post object is changed in place; nothing here checks that it is still in the view
     * model's list before refresh posts that list again.
     */
    public final void invoke(String s) {
        FeedPost post = this.dynamic;
        post.setLikeCount(post.getLikeCount() + 1);
        this.dynamic.setShowLikeAnim(true);
        // The liker entry is filled from UserInfoHolder's current user: id, nickname and big
        // picture.
        UserProfile2 user = new UserProfile2();
        user.setUserIdx(UserInfoHolder.get().getIdx());
        user.setNickname(UserInfoHolder.get().getNickname());
        user.setHeadPic(UserInfoHolder.get().getBigPic());
        this.dynamic.insertLikeUser(user);
        MomentViewModel.refresh(this.viewModel);
        ToastUtils.showShortResource(R.string.ox);
    }
}
