package app.viewmodel;

import app.util.ToastUtils;

import cf.z_2;

import app.live.model.FeedPost;
import app.live.model.LikeUser;
import app.live.model.UserSession;
import jx.lv.gt.R;

import mf.l_2;

import nf.o_2;

final class LikeSuccessFunction extends o_2 implements l_2 {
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
        return z_2.a;
    }

    public final void invoke(String value) {
        FeedPost post = dynamic;
        post.setLikeCount(post.getLikeCount() + 1);
        dynamic.setShowLikeAnim(true);
        LikeUser user = new LikeUser();
        post = dynamic;
        user.setUserIdx(UserSession.get().getIdx());
        user.setNickname(UserSession.get().getNickname());
        user.setHeadPic(UserSession.get().getBigPic());
        post.insertLikeUser(user);
        MomentsViewModel.refreshList(viewModel);
        ToastUtils.show(R.string.ox);
    }
}
