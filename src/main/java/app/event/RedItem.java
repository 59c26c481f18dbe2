/*
 * Parcelable holder of a long idx and an int redId, so it can be passed between Android components
 * in a Parcel.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;

public class RedItem implements Parcelable {
    private long idx;
    private int redId;

    public long getIdx() {
        return idx;
    }

    public int getRedId() {
        return redId;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }

    /**
     * Reads idx and then redId in the same order writeToParcel writes them; swapping either side
     * would misread the fields.
     */
    protected RedItem(Parcel in) {
        idx = in.readLong();
        redId = in.readInt();
    }

    public static final Creator<RedItem> CREATOR = new Creator<RedItem>() {
        @Override
        public RedItem createFromParcel(Parcel in) {
            return new RedItem(in);
        }

        @Override
        public RedItem[] newArray(int size) {
            return new RedItem[size];
        }
    };

    public RedItem() {

    }

    @Override
    public int describeContents() {
        // The fields hold no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idx);
        dest.writeInt(redId);
    }
}
