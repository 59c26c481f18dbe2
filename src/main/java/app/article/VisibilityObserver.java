/*
 * Shows or hides the binding's left icon for each Boolean the observed LiveData emits. True gives
 * View.VISIBLE (0) and false gives View.GONE (8), so a hidden icon takes no layout space. A null
 * value fails the non-null check.
 */
package app.article;

import android.widget.ImageView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.IndicatorPagerBinding2;

final class VisibilityObserver extends Lambda implements Function1 {
    final IndicatorPagerBinding2 binding;

    VisibilityObserver(IndicatorPagerBinding2 indicatorPagerBinding2) {
        super(1);
        this.binding = indicatorPagerBinding2;
    }

    @Override // kotlin.jvm.functions.Function1
    public /* bridge */ /* synthetic */ Object invoke(Object obj) {
        accept((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void accept(Boolean isIcon) {
        ImageView imageView = this.binding.leftIcon;
        Intrinsics.checkNotNullExpressionValue(isIcon, "it");
        imageView.setVisibility(isIcon.booleanValue() ? 0 : 8);
    }
}
