package sign;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the sign-in calendar: its day number, the reward (num grams) and status 1 once signed.
 * Parcelable: the sign-in dialog takes the list in its arguments.
 */
public class DayStampItem implements Parcelable {
    private int day;
    private int num;
    private int status;

    public static final Creator<DayStampItem> CREATOR = new Creator<DayStampItem>() {
        @Override
        public DayStampItem createFromParcel(Parcel in) {
            DayStampItem item = new DayStampItem();
            item.day = in.readInt();
            item.num = in.readInt();
            item.status = in.readInt();
            return item;
        }

        @Override
        public DayStampItem[] newArray(int size) {
            return new DayStampItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(day);
        out.writeInt(num);
        out.writeInt(status);
    }

    public int getDay() {
        return day;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }
}
