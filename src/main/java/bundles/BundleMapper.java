package bundles;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Flattens a Bundle into string pairs; a null value becomes "null".
 */
public final class BundleMapper {

    private BundleMapper() {
    }

    public static Map<String, String> toMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, String.valueOf(bundle.get(key)));
        }
        return map;
    }
}
