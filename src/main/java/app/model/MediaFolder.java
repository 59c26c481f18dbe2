package app.model;

import java.util.ArrayList;

import model.MediaGroup;

/**
 * A folder of videos as the video picker lists it. Id -1 is the "all" group and -2 the "all videos" group
 * that the loaders build; other ids are MediaStore bucket ids.
 */
public class MediaFolder implements MediaGroup {
    private long id;
    private String name;
    private String path;
    private final ArrayList<MediaItem2> items = new ArrayList<>();

    public MediaFolder() {
    }

    public MediaFolder(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public MediaFolder(long id, String name, String path) {
        this(id, name);
        this.path = path;
    }

    /** Copies id, name, path and items, so a held instance can show another group. */
    public void assignFrom(MediaFolder other) {
        id = other.id;
        name = other.name;
        path = other.path;
        items.clear();
        items.addAll(other.items);
    }

    public void add(int index, MediaItem2 item) {
        items.add(index, item);
    }

    public void addItem(MediaItem2 item) {
        items.add(item);
    }

    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<MediaItem2> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** The first item's file, or null for an empty group. */
    @Override
    public String getCoverPath() {
        return items.isEmpty() ? null : items.get(0).getPath();
    }

    public boolean isAll() {
        return id == -1;
    }

    public boolean isVideo() {
        return id == -2;
    }

    /** The camera folder, DCIM/Camera, where new shots go. */
    public boolean isDefaultFolder() {
        return path != null && path.endsWith("DCIM/Camera");
    }
}
