/*
 * Turns cache keys into SHA-1 Base64 strings of their UTF-8 uri strings. hashFirstKey hashes only
 * the first sub-key of a MultiCacheKey, while hashKeys hashes each sub-key in order; both wrap an
 * UnsupportedEncodingException in a RuntimeException.
 */
package app.cachekey;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.util.SecureHashUtil;

/**
 * Produces hash representations of {@link CacheKey}s.
 */
public final class CacheKeyHashes {

    public static String hashFirstKey(CacheKey key) {
        try {
            if (key instanceof MultiCacheKey) {
                List<CacheKey> keys = ((MultiCacheKey) key).getKeys();
                // An empty key list makes get(0) throw IndexOutOfBoundsException.
                return hashKey(keys.get(0));
            } else {
                return hashKey(key);
            }
        } catch (UnsupportedEncodingException e) {
            // should be impossible
            throw new RuntimeException(e);
        }
    }

    public static List<String> hashKeys(CacheKey key) {
        try {
            List<String> keyHashes;
            if (key instanceof MultiCacheKey) {
                List<CacheKey> keys = ((MultiCacheKey) key).getKeys();
                keyHashes = new ArrayList<>(keys.size());
                for (int i = 0; i < keys.size(); ++i) {
                    keyHashes.add(hashKey(keys.get(i)));
                }
            } else {
                keyHashes = new ArrayList<>(1);
                // A plain key flagged as a debugging resource id is returned as its raw uri string
                // instead of a hash; sub-keys of a MultiCacheKey are hashed regardless of that
                // flag.
                keyHashes.add(key.isResourceIdForDebugging() ? key.getUriString() : hashKey(key));
            }
            return keyHashes;
        } catch (UnsupportedEncodingException e) {
            // should be impossible
            throw new RuntimeException(e);
        }
    }

    private static String hashKey(CacheKey cacheKey) throws UnsupportedEncodingException {
        return SecureHashUtil.makeSHA1HashBase64(cacheKey.getUriString().getBytes("UTF-8"));
    }
}
