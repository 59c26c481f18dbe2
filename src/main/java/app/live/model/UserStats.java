/*
 * Gson-mapped counters for a user: star level, fans, friends, total gifts sent, cat food and a VIP
 * expiry value.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public class UserStats {

    @SerializedName("starlevel")
    private int starLevel;

    @SerializedName("fansnum")
    private int fansNum;

    @SerializedName("friendnum")
    private int friendNum;

    /**
     * The JSON key "sendgift" fills consume, so getConsume returns the gift total.
     */
    @SerializedName("sendgift")
    private long consume;

    @SerializedName("catfood")
    private long catFood;

    /**
     * Has no annotation, so its JSON key is its own name. It is held as an int.
     */
    private int vipExpirationDate;

    public long getCatFood() {
        return catFood;
    }

    public long getConsume() {
        return consume;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }
}
