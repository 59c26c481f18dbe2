/*
 * Combines several cache keys into one whose equality, hash and text form come from the ordered
 * key list.
 */
package app.cachekey;

import java.util.List;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

/**
 * Cache key made of several keys; its uri string is the one of the first key.
 */
public class MultiCacheKey implements CacheKey {
    /**
     * Every method reads this list; if it is empty, getUriString throws.
     */
    List<CacheKey> keys;

    @Override
    public boolean isResourceIdForDebugging() {
        return false;
    }

    @Override
    public String getUriString() {
        return keys.get(0).getUriString();
    }

    @Override
    public boolean containsUri(Uri uri) {
        // True as soon as any sub-key contains the uri, false for an empty list.
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).containsUri(uri)) {
                return true;
            }
        }
        return false;
    }

    public List<CacheKey> getKeys() {
        return keys;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MultiCacheKey) {
            MultiCacheKey other = (MultiCacheKey) o;
            // List equality needs the same keys in the same order.
            return keys.equals(other.keys);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "MultiCacheKey:" + keys.toString();
    }
}
