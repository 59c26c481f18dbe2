/*
 * Intent initializer run before the post detail screen starts. It writes the captured post's id
 * into the intent under the "dynamicId" key and returns Unit for the Kotlin function type.
 */
package app.article;

import android.content.Intent;

import app.live.model.FeedPost;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DetailIntentInit extends Lambda implements Function1 {
    final FeedPost post;

    DetailIntentInit(FeedPost feedPost) {
        super(1);
        this.post = feedPost;
    }

    @Override
    public Object invoke(Object o) {
        putDynamicId((Intent) o);
        return Unit.INSTANCE;
    }

    public final void putDynamicId(Intent intent) {
        // A null intent throws NullPointerException before any extra is written.
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("dynamicId", post.getId());
    }
}
