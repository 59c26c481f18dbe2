/*
 * Coin shop data mapped by Gson. SerializedName makes SaleInfo.id come from the "googleId" key and
 * ShopItem.id from "channelStr", not from keys named id.
 */
package app.live.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 金币信息
 */
public class ShopList {
    public SaleInfo sale;
    public List<ShopItem> list; //金币列表

    public static class SaleInfo {
        @SerializedName("googleId")
        public String id;
        public int send;    //赠送
    }

    public static class ShopItem {
        public int bonus;
        @SerializedName("channelStr")
        public String id;               //金币编号
    }
}
