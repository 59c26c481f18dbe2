/*
 * Takes an integer inset as bottom padding for the binding's footer view and also passes it to
 * ViewLayoutUtils.adjustHeight. The generic invoke unboxes the Number argument, so a caller must
 * pass a numeric value, and it returns Unit for Kotlin callers.
 */
package app.article;

import android.view.View;

import app.binding.VisibilityFooterBinding;
import app.util.ViewLayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PaddingUpdater extends Lambda implements Function1 {
    final VisibilityFooterBinding binding;

    PaddingUpdater(VisibilityFooterBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void applyPadding(int padding) {
        View footer2 = binding.footer;
        Intrinsics.checkNotNullExpressionValue(footer2, "viewMeRank");
        // Only the bottom edge changes. The left, top and right paddings are read back from the
        // view so they keep their current values.
        footer2.setPadding(footer2.getPaddingLeft(), footer2.getPaddingTop(), footer2.getPaddingRight(), padding);
        ViewLayoutUtils.adjustHeight(binding.footer, padding);
    }

    @Override
    public Object invoke(Object obj) {
        applyPadding(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
