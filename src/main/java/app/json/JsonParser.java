/*
 * Converts objects to and from JSON text through one Gson instance, created once when the class
 * loads and shared by both methods.
 */
package app.json;

import com.google.gson.Gson;

/**
 * The app's JSON codec (Gson).
 */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
