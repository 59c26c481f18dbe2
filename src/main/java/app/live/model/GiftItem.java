/*
 * Describes one gift: id, tab, icon, name, price and the allowed quantity range. All fields are
 * final and set once by the constructor.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

public final class GiftItem {
    private final int giftId;
    private final String icon;
    /**
     * Read from the JSON key "tabid" rather than "tabId".
     */
    @SerializedName("tabid")
    private final int tabId;
    private final int maxNum;
    private final int price;
    private final int minNum;
    private final String name;

    /**
     * Parameter order differs from field order: tabId comes second, before icon, and minNum comes
     * before maxNum, so positional callers must follow this signature.
     */
    public GiftItem(int giftId, int tabId, String icon, String name, int price, int minNum, int maxNum) {
        this.giftId = giftId;
        this.tabId = tabId;
        this.icon = icon;
        this.name = name;
        this.price = price;
        this.minNum = minNum;
        this.maxNum = maxNum;
    }

    public final int getGiftId() {
        return this.giftId;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getMaxNum() {
        return this.maxNum;
    }

    public final int getMinNum() {
        return this.minNum;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPrice() {
        return this.price;

    }

    public final int getTabId() {
        return this.tabId;
    }
}
