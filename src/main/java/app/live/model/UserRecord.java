package app.live.model;

import ja.c_2;

import java.io.Serializable;

/**
 * Keeps the user index as a String, not a long.
 */
public class UserRecord extends LanguageManager implements Serializable {
    @c_2("contents")
    private String userIdx;

    public String getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }

}
