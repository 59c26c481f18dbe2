/*
 * Adds a user index, stored as text, to RoomBanner; Gson fills it from the JSON key "contents".
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRecord extends RoomBanner implements Serializable {
    @SerializedName("contents")
    private String userIdx;

    public String getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }

}
