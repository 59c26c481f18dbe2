package app.article;

import app.live.model.FeedPost;
import app.viewmodel.MomentsViewModel;

import cf.z_2;

import mf.l_2;

import nf.m_2;
import nf.o_2;

/**
 * Adds the comment returned after sending to post dynamicId in the fragment's view model.
 */
final class CommentSender extends o_2 implements l_2 {
    final int dynamicId;
    final DynamicFragment fragment;

    CommentSender(DynamicFragment dynamicFragment, int dynamicId) {
        super(1);
        this.fragment = dynamicFragment;
        this.dynamicId = dynamicId;
    }

    @Override
    public Object invoke(Object o) {
        postComment((FeedPost.PostComment) o);
        return z_2.a;
    }

    /**
     * The view model is looked up at call time, through the fragment.
     */
    public final void postComment(FeedPost.PostComment postComment) {
        MomentsViewModel viewModelOf = DynamicFragment.viewModelOf(fragment);
        m_2.e(postComment, "it");
        viewModelOf.addComment(postComment, dynamicId);
    }
}
