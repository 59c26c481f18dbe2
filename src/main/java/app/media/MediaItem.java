package app.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video: one row of the device's media store, or a picture known only by its path
 * or url. Two items with the same path are the same item, so a selection survives reloading the
 * albums and passing through an Intent.
 */
public class MediaItem implements Parcelable {
    private long id;
    private String path;
    private long dateTaken;
    private long duration;
    private int width;
    private int height;
    private int orientation;
    private String mimeType;
    private String compressPath;
    private boolean selected;

    public MediaItem(String path) {
        this.path = path;
    }

    public MediaItem(long id, String path, long dateTaken) {
        this.id = id;
        this.path = path;
        this.dateTaken = dateTaken;
    }

    protected MediaItem(Parcel in) {
        id = in.readLong();
        path = in.readString();
        dateTaken = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        mimeType = in.readString();
        compressPath = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeLong(dateTaken);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeString(mimeType);
        dest.writeString(compressPath);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    /** A video by its mime type; an item without one is a picture. */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isImage() {
        return !isVideo();
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /** The path, which for a picture from the server is its url. */
    public String getUrl() {
        return path;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    /** In milliseconds. */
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

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The path of a smaller copy made for upload, or null. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaItem)) return false;
        String other = ((MediaItem) o).path;
        return path != null ? path.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
