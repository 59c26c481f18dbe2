/*
 * Wraps a raw byte array as a LaunchPk, passing it to the superclass and keeping it for getBuffer.
 * The parcel form carries just those bytes.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BufferPacket extends LaunchPk {
    public static final Parcelable.Creator<BufferPacket> CREATOR = new ParcelCreator();
    private final byte[] buffer;

    public BufferPacket(byte[] buffer) {
        super(buffer);
        this.buffer = buffer;
    }

    public final byte[] getBuffer() {
        return this.buffer;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the array is written. createFromParcel rebuilds the object through the constructor,
        // so super(buffer) sees the same bytes again.
        out.writeByteArray(this.buffer);
    }

    public static final class ParcelCreator implements Parcelable.Creator<BufferPacket> {
        @Override
        public final BufferPacket createFromParcel(Parcel parcel) {
            // createByteArray returns the array that writeByteArray wrote, or null if null was
            // written.
            byte[] byteArray = parcel.createByteArray();
            return new BufferPacket(byteArray);
        }

        @Override
        public final BufferPacket[] newArray(int size) {
            return new BufferPacket[size];
        }
    }
}
