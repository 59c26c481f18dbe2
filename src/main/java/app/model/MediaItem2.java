/*
 * Holds one picker entry's file and cover paths, date taken, duration, pixel size, orientation and
 * checked state, each behind a plain getter and setter. It crosses process or Bundle boundaries by
 * writing every field to a Parcel in one fixed order and reading them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video file of the picker; duration is in milliseconds. Parcelable: the preview dialog takes its
 * lists in a Bundle.
 */
public class MediaItem2 implements Parcelable {
    private long id;
    private String path;
    private String coverPath;
    /**
     * Kept as text rather than a numeric timestamp, so it travels through the Parcel as a string.
     */
    private String dateTaken;
    private long duration;
    private int width;
    private int height;
    private int orientation;
    /**
     * The picker's checked state; it is parceled too, so a selection made before the preview
     * dialog still shows after it.
     */
    private boolean selected;

    public static final Creator<MediaItem2> CREATOR = new Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            // The class declares no constructor, so the implicit no-argument one builds an empty
            // item that the reads below fill field by field.
            MediaItem2 item = new MediaItem2();
            // These reads must mirror writeToParcel exactly: long, three strings, long, three
            // ints, then an int for selected. Moving one field on either side shifts every later
            // value into the wrong field.
            item.id = in.readLong();
            item.path = in.readString();
            item.coverPath = in.readString();
            item.dateTaken = in.readString();
            item.duration = in.readLong();
            item.width = in.readInt();
            item.height = in.readInt();
            item.orientation = in.readInt();
            // The flag travels as an int, not a byte, and any nonzero value counts as selected.
            item.selected = in.readInt() != 0;
            return item;
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(path);
        out.writeString(coverPath);
        out.writeString(dateTaken);
        out.writeLong(duration);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(orientation);
        out.writeInt(selected ? 1 : 0);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
