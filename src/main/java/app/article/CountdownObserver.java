package app.article;

import app.binding.ItemFooterBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CountdownObserver extends Lambda implements Function1 {

    final ItemFooterBinding binding;

    CountdownObserver(ItemFooterBinding itemFooterBinding) {
        super(1);
        this.binding = itemFooterBinding;
    }

    public final Boolean updateCountdown(long count) {
        // Shows 15 minus count: count 0 shows "15", count 15 shows "0", and count 16 shows "-1".
        // Returns true only when count is exactly 15.
        this.binding.labelFive.setText(String.valueOf(15 - count));
        return Boolean.valueOf(count == 15L);
    }

    @Override
    public Object invoke(Object obj) {
        return updateCountdown(((Number) obj).longValue());
    }
}
