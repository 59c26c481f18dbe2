package app.cachekey;

import java.util.List;

/**
 * Cache key made of several keys; its uri string is the one of the first key.
 */
public class MultiCacheKey implements CacheKey {
    List<CacheKey> keys;

    @Override
    public boolean isResourceIdentifier() {
        // Always false, so hashKeys hashes every contained key.
        return false;
    }

    @Override
    public String getUriString() {
        // Throws if the key list is empty.
        return keys.get(0).getUriString();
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
            // Order matters: the same keys in a different order are not equal.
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
