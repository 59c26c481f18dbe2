package app.article;

import android.content.Intent;

import app.live.model.FeedPost;

import cf.z_2;

import mf.l_2;

import nf.m_2;
import nf.o_2;

final class DetailIntentInit extends o_2 implements l_2 {
    final FeedPost post;

    DetailIntentInit(FeedPost feedPost) {
        super(1);
        this.post = feedPost;
    }

    @Override
    public Object invoke(Object o) {
        putDynamicId((Intent) o);
        return z_2.a;
    }

    /**
     * Puts the post id under "dynamicId", the only extra passed to DynamicDetailActivity.
     */
    public final void putDynamicId(Intent intent) {
        m_2.f(intent, "$this$startActivity");
        intent.putExtra("dynamicId", post.getId());
    }
}
