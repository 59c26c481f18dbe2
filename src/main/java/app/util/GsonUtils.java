/*
 * Wraps Gson so parsing never throws: a single-object parse yields null on any error, and a list
 * parse reads a JSON array type, returning an empty list on error.
 */
package app.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class GsonUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        T result = null;
        try {
            result = new Gson().fromJson(json, type);
        } catch (Exception e) {
        }
        return result;
    }


    public static <T> ArrayList<T> fromJsonList(String json, Class<T[]> array) {
        ArrayList<T> list = new ArrayList<>();
        try {
            list.addAll(Arrays.asList(new Gson().fromJson(json, array)));
        } catch (Exception e) {

        }
        return list;
    }
}
