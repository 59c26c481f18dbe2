/*
 * Describes a PK between two anchors, each side with an id, head image, name, PK level and PK
 * star. An instance is built in one of three ways: from a fixed binary record, from a Parcel
 * through LaunchPkCreator, or empty and then filled through setters. The string fields start as
 * empty strings and their setters reject null. writeToParcel and createFromParcel must keep the
 * same field order, because Parcel values are read back by position alone.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.util.ByteUtils;

public class LaunchPk implements Parcelable {

    private long fromId;
    private long toId;
    private String fromHead = "";
    private String fromName = "";
    private int fromPkLevel;
    private int fromPkStar;

    private String toHead = "";
    private String toName = "";
    private int toPkLevel;
    private int toPkStar;

    /**
     * Android looks up this static CREATOR field by name to rebuild instances written by
     * writeToParcel.
     */
    public static final Creator<LaunchPk> CREATOR = new LaunchPkCreator();

    /**
     * Leaves both ids and all levels and stars at 0 and all four strings empty.
     */
    public LaunchPk() {
    }

    public final long getFromId() {
        return fromId;
    }

    public final void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public final long getToId() {
        return toId;
    }

    public final void setToId(long toId) {
        this.toId = toId;
    }

    public final String getFromHead() {
        return fromHead;
    }

    public final void setFromHead(String fromHead) {
        // Throws on null, so this field never receives null through the setter. The other three
        // string setters do the same.
        Intrinsics.checkNotNullParameter(fromHead, "<set-?>");
        this.fromHead = fromHead;
    }

    public final String getFromName() {
        return fromName;
    }

    public final void setFromName(String fromName) {
        Intrinsics.checkNotNullParameter(fromName, "<set-?>");
        this.fromName = fromName;
    }

    public final int getFromPkLevel() {
        return fromPkLevel;
    }

    public final void setFromPkLevel(int fromPkLevel) {
        this.fromPkLevel = fromPkLevel;
    }

    public final int getFromPkStar() {
        return fromPkStar;
    }

    public final void setFromPkStar(int fromPkStar) {
        this.fromPkStar = fromPkStar;
    }

    public final String getToHead() {
        return toHead;
    }

    public final void setToHead(String toHead) {
        Intrinsics.checkNotNullParameter(toHead, "<set-?>");
        this.toHead = toHead;
    }

    public final String getToName() {
        return toName;
    }

    public final void setToName(String toName) {
        Intrinsics.checkNotNullParameter(toName, "<set-?>");
        this.toName = toName;
    }

    public final int getToPkLevel() {
        return toPkLevel;
    }

    public final void setToPkLevel(int toPkLevel) {
        this.toPkLevel = toPkLevel;
    }

    public final int getToPkStar() {
        return toPkStar;
    }

    public final void setToPkStar(int toPkStar) {
        this.toPkStar = toPkStar;
    }

    @Override
    public String toString() {
        return "LaunchPk(fromId=" + this.fromId + ", toId=" + this.toId + ", fromHead='" + this.fromHead + "', fromName='" + this.fromName + "', fromPkLevel=" + this.fromPkLevel + ", fromPkStar=" + this.fromPkStar + ", toHead='" + this.toHead + "', toName='" + this.toName + "', toPkLevel=" + this.toPkLevel + ", toPkStar=" + this.toPkStar + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A leading constant 1 comes before the fields, and createFromParcel reads and discards
        // it. Removing it here means removing that read as well, or every later value shifts by
        // one slot.
        out.writeInt(1);
        out.writeLong(this.fromId);
        out.writeLong(this.toId);
        out.writeString(this.fromHead);
        out.writeString(this.fromName);
        out.writeInt(this.fromPkLevel);
        out.writeInt(this.fromPkStar);
        out.writeString(this.toHead);
        out.writeString(this.toName);
        out.writeInt(this.toPkLevel);
        out.writeInt(this.toPkStar);
    }

    /**
     * Reads the sender side first, then the recipient side: longs at 0 and 8, a 200-byte head
     * string at 16, a 64-byte name at 216 and ints at 280 and 284. The same pattern repeats from
     * 288 to 560, giving a 560-byte record.
     */
    public LaunchPk(byte[] buffer) {
        this();
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.fromId = ByteUtils.readLong(buffer, 0);
        this.toId = ByteUtils.readLong(buffer, 8);
        String string = ByteUtils.readString(buffer, 16, 200);
        // Throws if ByteUtils returned null, so the string fields stay non-null on this path too.
        Intrinsics.checkNotNullExpressionValue(string, "getString(buffer, 16, 200)");
        this.fromHead = string;
        String string2 = ByteUtils.readString(buffer, 216, 64);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(buffer, 216, 64)");
        this.fromName = string2;
        this.fromPkLevel = ByteUtils.readInt(buffer, 280);
        this.fromPkStar = ByteUtils.readInt(buffer, 284);
        String string3 = ByteUtils.readString(buffer, 288, 200);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(buffer, 288, 200)");
        this.toHead = string3;
        String string4 = ByteUtils.readString(buffer, 488, 64);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(buffer, 488, 64)");
        this.toName = string4;
        this.toPkLevel = ByteUtils.readInt(buffer, 552);
        this.toPkStar = ByteUtils.readInt(buffer, 556);
    }

    public static final class LaunchPkCreator implements Creator<LaunchPk> {
        @Override
        public final LaunchPk createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Skips the constant 1 written first by writeToParcel.
            parcel.readInt();
            // Fields are assigned directly, in the order writeToParcel wrote them, bypassing the
            // null-checking setters.
            LaunchPk pk = new LaunchPk();
            pk.fromId = parcel.readLong();
            pk.toId = parcel.readLong();
            pk.fromHead = parcel.readString();
            pk.fromName = parcel.readString();
            pk.fromPkLevel = parcel.readInt();
            pk.fromPkStar = parcel.readInt();
            pk.toHead = parcel.readString();
            pk.toName = parcel.readString();
            pk.toPkLevel = parcel.readInt();
            pk.toPkStar = parcel.readInt();
            return pk;
        }

        @Override
        public final LaunchPk[] newArray(int size) {
            // Supplies the typed array that Parcelable arrays need. Its entries stay null until
            // filled.
            return new LaunchPk[size];
        }
    }
}
