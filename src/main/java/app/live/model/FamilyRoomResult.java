/*
 * Parcelable result carrying a return code, family name, nickname, photo and room id. It can cross
 * Android component boundaries and be rebuilt on the other side.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyRoomResult implements Parcelable {
    public static final Creator<FamilyRoomResult> CREATOR = new Creator<FamilyRoomResult>() {
        @Override
        public FamilyRoomResult createFromParcel(Parcel in) {
            return new FamilyRoomResult(in);
        }

        @Override
        public FamilyRoomResult[] newArray(int size) {
            return new FamilyRoomResult[size];
        }
    };

    private int ret;
    private String familyname;
    private String nickname;
    private String photo;
    private int roomid;

    /**
     * Reads back in exactly the order writeToParcel writes: int, three strings, int. Changing the
     * order on one side only shifts every later field into the wrong slot.
     */
    protected FamilyRoomResult(Parcel in) {
        ret = in.readInt();
        familyname = in.readString();
        nickname = in.readString();
        photo = in.readString();
        roomid = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public String getFamilyName() {
        return familyname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRet() {
        return ret;
    }

    public int getRoomId() {
        return roomid;
    }

    /**
     * Must stay in step with the Parcel constructor above; new fields go at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeString(familyname);
        dest.writeString(nickname);
        dest.writeString(photo);
        dest.writeInt(roomid);
    }
}
