package app.media;

import java.io.Serializable;

/**
 * The size in pixels that a picked image is cropped to, handed to the picker in its intent.
 */
public class CropConfig implements Serializable {
    private final int width;
    private final int height;

    public CropConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
