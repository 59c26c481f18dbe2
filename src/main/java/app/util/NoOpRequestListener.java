package app.util;

/**
 * Request listener which does nothing.
 */
public final class NoOpRequestListener extends com.facebook.imagepipeline.listener.BaseRequestListener {
}
