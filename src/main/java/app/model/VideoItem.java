package app.model;

/**
 * A video row as the video folder loader reads it from MediaStore.
 */
public class VideoItem extends MediaItem2 {
}
