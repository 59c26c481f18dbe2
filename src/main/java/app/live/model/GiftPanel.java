/*
 * Carries a gift panel's gift records and tab items, exposed through getters only.
 */
package app.live.model;

import java.util.List;

public class GiftPanel {

    List<GiftRecord> giftList;
    List<TabItem> tabList;

    public List<GiftRecord> getGiftList() {
        return giftList;
    }

    public List<TabItem> getTabList() {
        return tabList;
    }
}
