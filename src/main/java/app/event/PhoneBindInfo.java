/*
 * Holds a bind flag and a phone number, which either come from setters or are decoded from a fixed
 * byte layout.
 */
package app.event;

import app.util.ByteUtils;

public class PhoneBindInfo {
    private boolean isBind;
    private String phoneNum;

    public boolean isBind() {
        return isBind;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    // Layout: bind status (4 bytes, 1 = bound) followed by a 12-byte phone number
    public PhoneBindInfo(byte[] bs) {
        int nBindStatus = ByteUtils.readInt(bs, 0);
        // Any status other than exactly 1 counts as unbound, including 0 and negative values.
        isBind = nBindStatus == 1;
        phoneNum = ByteUtils.readString(bs, 4, 12);
    }

    public PhoneBindInfo() {

    }


}
