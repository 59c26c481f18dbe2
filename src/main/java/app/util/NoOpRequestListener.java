package app.util;

/**
 * Request listener which does nothing.
 */
public final class NoOpRequestListener implements u3.b_2 {
}
