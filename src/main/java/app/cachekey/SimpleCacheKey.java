/*
 * Wraps one string as a cache key that serves as uri string, equality, hash and text form, while
 * the flag feeds only isResourceIdForDebugging.
 */
package app.cachekey;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Preconditions;

/**
 * Defines a simple {@link CacheKey} which uses a {@link String} {@code key} to check if two cache
 * keys are equal.
 */
public class SimpleCacheKey implements CacheKey {
    final String key;
    final boolean resourceFlag;

    public SimpleCacheKey(String key) {
        this(key, false);
    }

    public SimpleCacheKey(String key, boolean isResourceIdentifier) {
        // checkNotNull throws NullPointerException for a null key, so later calls on key need no
        // null checks.
        this.key = Preconditions.checkNotNull(key);
        this.resourceFlag = isResourceIdentifier;
    }

    @Override
    public boolean isResourceIdForDebugging() {
        return resourceFlag;
    }

    @Override
    public String getUriString() {
        return key;
    }

    @Override
    public boolean containsUri(Uri uri) {
        return key.contains(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimpleCacheKey) {
            SimpleCacheKey other = (SimpleCacheKey) o;
            // The resource flag is ignored here, so two keys with the same string and different
            // flags are equal.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
