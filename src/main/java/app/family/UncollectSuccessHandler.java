/*
 * Runs when removing a post from the collection succeeds: it redraws the collect count and icon
 * and shows a toast.
 */
package app.family;

import app.binding.PostEditorBinding;
import app.live.model.Post;
import app.util.ToastUtils;

import jx.lv.gt.R;

final class UncollectSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    UncollectSuccessHandler(
            PostEditorBinding binding,
            Post article,
            ArticleDetailFragment fragment
    ) {
        super(1);
        this.binding = binding;
        this.article = article;
        this.fragment = fragment;
    }

    /**
     * The count is read from the Post as it stands; this class does not change it and ignores the
     * result string. Icon g8 is the one bindArticle uses for an uncollected post.
     */
    public final void invoke(String result) {
        binding
                .collectCount
                .setText(
                    String.valueOf(
                            article.getCollectCount()
                    )
                );

        binding
                .collectCount
                .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.g8,
                             0,
                                0,
                                0
                );

        // The toast text is resolved through the fragment's getString, unlike the resource-id
        // toast in CollectSuccessHandler.
        ToastUtils.showShort(fragment.getString(R.string.b4));
    }

    @Override
    public Object invoke(Object p0) {
        invoke((String) p0);
        return kotlin.Unit.INSTANCE;
    }

    final PostEditorBinding binding;
    final Post article;
    final ArticleDetailFragment fragment;
}
