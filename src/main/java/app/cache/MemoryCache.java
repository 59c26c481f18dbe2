package app.cache;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The images the app holds in memory (Fresco's bitmap and encoded memory caches).
 */
public final class MemoryCache {
    private static final MemoryCache INSTANCE = new MemoryCache();

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
