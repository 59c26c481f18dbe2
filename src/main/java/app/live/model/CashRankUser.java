/*
 * Represents one entry of a cash ranking, decoded from a fixed byte record and passed between
 * Android components as a Parcelable. Lists of them sort by cash through compareTo. The photo is
 * never in the byte record, so it is set afterwards with setPhoto.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ByteUtils;
import app.util.TextFormatUtils;

public class CashRankUser implements Comparable<CashRankUser>, Parcelable {
    /**
     * Record size in bytes: 8 for the index, 64 for the nickname and 4 for the cash, so 8 + 64 + 4
     * = 76.
     */
    public static int bufferLen = 76;
    private String nickname;
    private String photo;
    private int cash;
    private long userIdx;


    public CashRankUser(byte[] byteArray) {
        userIdx = ByteUtils.getLong(byteArray, 0);
        nickname = ByteUtils.getString(byteArray, 8, 64);
        // The nickname is cleaned in two passes, special symbols first, then whitespace.
        nickname = TextFormatUtils.removeSpecialSymbol(nickname);
        nickname = TextFormatUtils.stripWhitespace(nickname);
        cash = ByteUtils.getInt(byteArray, 72);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCash() {
        return cash;
    }

    public String getNickname() {
        return nickname;
    }


    public String getPhoto() {
        return photo;
    }

    public long getUserIdx() {
        return userIdx;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    /**
     * The write order photo, nickname, cash, index must match the read order in the Parcel
     * constructor, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(photo);
        out.writeString(nickname);
        out.writeInt(cash);
        out.writeLong(userIdx);
    }

    // Orders by cash, highest first.
    @Override
    public int compareTo(CashRankUser rankUser) {
        return rankUser.getCash() - this.getCash();
    }

    public static final Creator<CashRankUser> CREATOR = new Creator<CashRankUser>() {
        @Override
        public CashRankUser createFromParcel(Parcel source) {
            return new CashRankUser(source);
        }

        @Override
        public CashRankUser[] newArray(int size) {
            return new CashRankUser[size];
        }
    };


    protected CashRankUser(Parcel in) {
        photo = in.readString();
        nickname = in.readString();
        cash = in.readInt();
        userIdx = in.readLong();
    }
}
