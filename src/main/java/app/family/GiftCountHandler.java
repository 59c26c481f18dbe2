/*
 * Adds a gift amount reported by the gift dialog to the post and redraws the gift count.
 */
package app.family;

import app.binding.PostEditorBinding;
import app.live.model.Post;

final class GiftCountHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    GiftCountHandler(
            Post article,
            PostEditorBinding binding
    ) {
        super(1);
        this.article = article;
        this.binding = binding;
    }

    /**
     * The Post object itself is updated and the text is then read back from it. For example, a
     * count of 10 and a giftValue of 3 store and display 13.
     */
    public final void addGiftCount(int giftValue) {
        article
                .setGiftCount(
                        article.getGiftCount() + giftValue
                );

        binding
                .giftCount
                .setText(
                        String.valueOf(
                                article.getGiftCount()
                        )
                );
    }

    @Override
    public Object invoke(Object p0) {
        addGiftCount(((Number) p0).intValue());
        return kotlin.Unit.INSTANCE;
    }

    final Post article;
    final PostEditorBinding binding;
}
