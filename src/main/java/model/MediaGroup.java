package model;

/**
 * A group of media files shown as one row of the picker's group sheet: a folder or an album.
 */
public interface MediaGroup {

    String getName();

    int getCount();

    String getCoverPath();
}
