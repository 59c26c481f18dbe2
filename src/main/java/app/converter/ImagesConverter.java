package app.converter;

import java.util.List;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Room type converter of article_draft.images: the image list is stored as a JSON array.
 */
public class ImagesConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String fromImages(List<String> images) {
        return gson.toJson(images);
    }

    @TypeConverter
    public List<String> toImages(String json) {
        return gson.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
