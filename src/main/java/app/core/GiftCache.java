/*
 * Singleton cache of the gift panel's tabs and gifts and of the user's backpack items.
 * refreshIfStale loads the panel at most once every five minutes unless a list is empty, and
 * forceRefresh skips that limit. loadBagItems returns an Observable that the caller must subscribe
 * to. updateBagGoodsCount patches one item's count or reloads the whole backpack. get,
 * initBackpackList and updateBagItem only forward to other members.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.FansApi;

import app.live.model.BagGoods2;
import app.live.model.BagItem;
import app.live.model.GiftRecord;
import app.live.model.ShopGoodsItem;
import app.live.model.TabItem;

public class GiftCache {

    private static volatile GiftCache instance;

    private final List<GiftRecord> bagItems = new ArrayList<>();

    private List<TabItem> tabs = new ArrayList<>();

    private List<GiftRecord> gifts = new ArrayList<>();

    private GiftCache() {

    }

    /** getInstance, loadBagItems, updateBagGoodsCount: under the names GiftPagerView and LiveRoomFragment call them by. */
    public static GiftCache get() {
        return getInstance();
    }

    public io.reactivex.rxjava3.core.Observable<ArrayList<GiftRecord>> initBackpackList() {
        return loadBagItems();
    }

    public void updateBagItem(BagItem bagItem) {
        updateBagGoodsCount(bagItem);
    }

    public static GiftCache getInstance() {
        // Double-checked locking; the volatile field makes the built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (GiftCache.class) {
                if (instance == null) {
                    instance = new GiftCache();
                }
            }
        }
        return instance;
    }

    public static LinkedHashMap<TabItem, List<GiftRecord>> groupGiftsByTab(List<TabItem> tabs, List<GiftRecord> gifts) {
        // Null input gives a null map, not an empty one.
        if (tabs == null || gifts == null) return null;
        LinkedHashMap<TabItem, List<GiftRecord>> tuples = new LinkedHashMap<>();
        // A fresh map is empty, so every tab gets an empty list in tab order, even a tab with no
        // gifts.
        if (tuples.size() < tabs.size()) {
            for (TabItem tab : tabs) {
                tuples.put(tab, new ArrayList<>());
            }
        }
        // Each gift goes to the first tab with the same id, and gifts that match no tab are
        // dropped. Example: tabs 1 and 2 with gifts on tabs 1 and 3 give {1:[gift], 2:[]}.
        for (GiftRecord gift : gifts) {
            for (TabItem tab : tabs) {
                if (gift.getTabid() == tab.getTabId()) {
                    List<GiftRecord> tempGifts = tuples.get(tab);
                    tempGifts.add(gift);
                    break;
                }
            }
        }
        return tuples;
    }

    private volatile long lastRefreshTime = 0;

    public LinkedHashMap<TabItem, List<GiftRecord>> getGiftsByTab() {
        return groupGiftsByTab(tabs, gifts);
    }

    public GiftRecord findGiftById(int id) {
        for (GiftRecord gift : gifts) {
            if (gift.getGiftId() == id) {
                return gift;
            }
        }
        return null;
    }

    public List<GiftRecord> getBagItems() {
        return bagItems;
    }

    public List<TabItem> getTabs() {
        return tabs;
    }

    public io.reactivex.rxjava3.core.Observable<ArrayList<GiftRecord>> loadBagItems() {
        // This clear happens at call time, so the list stays empty until the response arrives,
        // even if nobody subscribes.
        bagItems.clear();
        return FansApi.getPagedList(5, 1, true, BagGoods2.class).map(resp -> {
            ArrayList<GiftRecord> items = new ArrayList<>();
            for (BagGoods2 bg : (List<BagGoods2>) resp.getList()) {
                items.add(new ShopGoodsItem(bg));
            }
            return items;
        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(items -> {
                    // Replaces the list on the main thread once the page has been mapped.
                    bagItems.clear();
                    bagItems.addAll(items);
                });
    }

    public void refreshIfStale() {
        final long minute = 60000L;
        // Example: a refresh three minutes ago gives 180000 ms, which is under 300000, so nothing
        // happens unless tabs or gifts are empty.
        if (System.currentTimeMillis() - lastRefreshTime > 5 * minute || tabs.size() == 0 || gifts.size() == 0) {
            GiftCache self = this;
            // The time is stamped before the request, so a failed request still blocks retries for
            // five minutes while the lists are nonempty. Errors are swallowed.
            lastRefreshTime = System.currentTimeMillis();
            FansApi.getGiftPanel().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(panel -> {
                self.tabs = panel.getTabList();
                self.gifts = panel.getGiftList();
            }).subscribe(panel -> { }, throwable -> { });
        }
    }

    public void forceRefresh() {
        lastRefreshTime = 0;
        refreshIfStale();
    }

    public void updateBagGoodsCount(BagItem bagItem) {

        int index = -1;
        for (int i = 0; i < bagItems.size(); i++) {
            GiftRecord r = bagItems.get(i);
            // Only ShopGoodsItem entries are matched, by comparing the goods id with the bag id.
            if (r instanceof ShopGoodsItem && ((ShopGoodsItem) r).getGoodsId() == bagItem.getBagId()) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            ((ShopGoodsItem) bagItems.get(index)).updataGoodsCount(bagItem.getGoodsNum());
        } else {
            // When nothing matches, the whole backpack is reloaded. The result lands in bagItems
            // through loadBagItems, and errors are ignored.
            loadBagItems().subscribe(items -> { }, throwable -> { });
        }
    }
}
