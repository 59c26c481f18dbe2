/*
 * Writes the post's id into an Intent under the "dynamicId" key. The fragment applies it to the
 * InfoPageActivity intent just before starting that activity, so the key must match what the
 * activity reads.
 */
package app.article;

import android.content.Intent;

import app.live.model.FeedPost;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DynamicIdExtraSetter extends Lambda implements Function1 {
    final FeedPost post;

    DynamicIdExtraSetter(FeedPost post) {
        super(1);
        this.post = post;
    }

    @Override
    public Object invoke(Object p0) {
        putDynamicId((Intent) p0);
        return Unit.INSTANCE;
    }

    public final void putDynamicId(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("dynamicId", post.getId());
    }


}
