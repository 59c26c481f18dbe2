/*
 * Login response holding a result code, uid, area id, user idx and token, each with a getter and
 * setter. Gson fills it by field name, except that idx is read from the JSON key "uidx".
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class LoginUser2 {

    private int ret;
    private String uid;
    private int areaid;
    /**
     * Without this annotation Gson would look for a key named "idx" and leave the field at 0.
     */
    @SerializedName("uidx")
    private long idx;
    private String token;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
