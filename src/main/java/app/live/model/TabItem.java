/*
 * Describes one tab (id, name, icon and image strings, a selection flag and a sup value). It can
 * be passed between Android components either by Java serialization or as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order and with
 * the same types, or every later field is read from the wrong position.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TabItem implements Serializable, Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<TabItem> CREATOR = new Creator<TabItem>() {
        @Override
        public TabItem createFromParcel(Parcel parcel) {
            return new TabItem(parcel);
        }

        @Override
        public TabItem[] newArray(int i) {
            return new TabItem[i];
        }
    };
    private int tabid;
    private String tabName;
    private String tabIcon;
    private String tabImg;
    private boolean selType;
    private String tabImgNew;
    private int supTab;

    public TabItem() {
    }

    /**
     * Sets only the id and name; the icon and image strings stay null, selType false and supTab 0.
     */
    public TabItem(int tabId, String tabName) {
        this.tabid = tabId;
        this.tabName = tabName;
    }

    protected TabItem(Parcel parcel) {
        this.tabid = parcel.readInt();
        this.tabName = parcel.readString();
        this.tabIcon = parcel.readString();
        this.tabImg = parcel.readString();
        // The boolean travels as a byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        this.selType = parcel.readByte() != 0;
        this.tabImgNew = parcel.readString();
        this.supTab = parcel.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getTabImg() {
        return tabImg;
    }

    public String getTabImgNew() {
        return tabImgNew;
    }

    public int getTabId() {
        return tabid;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getSupTab() {
        return supTab;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.tabid);
        parcel.writeString(this.tabName);
        parcel.writeString(this.tabIcon);
        parcel.writeString(this.tabImg);
        parcel.writeByte(this.selType ? (byte) 1 : 0);
        parcel.writeString(this.tabImgNew);
        parcel.writeInt(this.supTab);
    }
}
