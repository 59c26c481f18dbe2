/*
 * Thin static wrappers that set the selected state of an image or text view, which selector
 * drawables and color lists read, and the level shown by a LevelIconView.
 */
package app.util;

import android.widget.ImageView;
import android.widget.TextView;

import app.widget.LevelIconView;

/**
 * 选中相关Utils
 */
public class SelectionUtils {

    /**
     * 设置选中
     */
    public static void setImageSelected(ImageView imageView, boolean selected) {
        imageView.setSelected(selected);
    }

    /**
     * 设置选中
     */
    public static void setTextSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
    }

    /**
     * 设置等级
     */
    public static void setDrawableLevel(LevelIconView levelIconView, int level) {
        levelIconView.setLevel(level);
    }
}
