package app.feed;

import java.text.DecimalFormat;

/**
 * Each invoke builds a new "#,###" formatter with the default locale's separators.
 */
final class DecimalFormatFactory extends kotlin.jvm.internal.Lambda<DecimalFormat> implements kotlin.jvm.functions.Function0<DecimalFormat> {
    public static final DecimalFormatFactory INSTANCE = new DecimalFormatFactory();

    DecimalFormatFactory() {
        super(0);
    }

    @Override
    public final DecimalFormat invoke() {
        return new DecimalFormat("#,###");
    }
}
