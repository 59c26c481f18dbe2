package app.feed;

import java.text.DecimalFormat;

/**
 * Each invoke builds a new "#,###" formatter with the default locale's separators.
 */
final class DecimalFormatFactory extends nf.o_2<DecimalFormat> implements mf.a_2<DecimalFormat> {
    public static final DecimalFormatFactory INSTANCE = new DecimalFormatFactory();

    DecimalFormatFactory() {
        super(0);
    }

    @Override
    public final DecimalFormat invoke() {
        return new DecimalFormat("#,###");
    }
}
