/*
 * Runs when a collect request succeeds: it redraws the post's collect count and icon and shows a
 * toast.
 */
package app.family;

import app.binding.PostEditorBinding;
import app.live.model.Post;
import app.util.ToastUtils;

import jx.lv.gt.R;

final class CollectSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    CollectSuccessHandler(
            PostEditorBinding binding,
            Post article
    ) {
        super(1);
        this.binding = binding;
        this.article = article;
    }

    /**
     * The count shown is whatever the Post object holds at this moment; this handler does not
     * change it and ignores the result string. The g9 icon is the one bindArticle uses for a
     * collected post.
     */
    public final void invoke(String result) {
        binding
                .collectCount
                .setText(String.valueOf(article.getCollectCount()));

        binding
                .collectCount
                .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.g9,
                             0,
                                0,
                                0
                );

        ToastUtils.showShortResource(R.string.fh);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return kotlin.Unit.INSTANCE;
    }

    final PostEditorBinding binding;
    final Post article;
}
