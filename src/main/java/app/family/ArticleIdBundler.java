/*
 * Writes a post id into a navigation argument Bundle under the key articleId; the fragment hands
 * it to ImageLoader.navigateWithArgs when it opens the donation list.
 */
package app.family;

import android.os.Bundle;

final class ArticleIdBundler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    ArticleIdBundler(
            int articleId
    ) {
        super(1);
        this.articleId = articleId;
    }

    public final void addArticleId(Bundle navigate) {
        navigate.putInt("articleId", articleId);
    }

    @Override
    public Object invoke(Object p0) {
        addArticleId((Bundle) p0);
        return kotlin.Unit.INSTANCE;
    }

    final int articleId;
}
