/*
 * Success handler for liking a post: it updates the shared FeedPost in place and ignores the reply
 * string. It then asks MomentsViewModel to republish its list and shows a toast.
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

final class LikeSuccessFunction extends Lambda implements Function1 {
    final FeedPost dynamic;
    final MomentsViewModel viewModel;

    LikeSuccessFunction(FeedPost dynamic, MomentsViewModel viewModel) {
        super(1);
        this.dynamic = dynamic;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String value) {
        FeedPost post = dynamic;
        // Like count and the liked-users list change only locally here; nothing is reloaded from
        // the server.
        post.setLikeCount(post.getLikeCount() + 1);
        dynamic.setShowLikeAnim(true);
        // The inserted liker is built from the current user's idx, nickname and big picture.
        UserProfile2 user = new UserProfile2();
        post = dynamic;
        user.setUserIdx(UserInfoHolder.get().getIdx());
        user.setNickname(UserInfoHolder.get().getNickname());
        user.setHeadPic(UserInfoHolder.get().getBigPic());
        post.insertLikeUser(user);
        MomentsViewModel.refreshList(viewModel);
        ToastUtils.show(R.string.ox);
    }
}
