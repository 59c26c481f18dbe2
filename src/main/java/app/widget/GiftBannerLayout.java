/*
 * Stacks GiftWinView banners upward from the bottom, each slot 65 dp higher than the one before,
 * with at most maxBanners slots as derived from the view height. addGift tries five routes in
 * order: merge into a showing banner, continue the combo count of an animating banner or of a
 * record dismissed within 5 s, fill a free slot, and finally queue in pendingGifts. The queue puts
 * gifts the local user sent ahead of gifts they received, and those ahead of the rest. When a
 * banner dismisses, onDismiss stamps the record into showingGifts and loads the next pending
 * record. Gift-rain and lucky-win events go to the matching banner or queued record.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.barrage.GiftWinView;
import app.live.model.GiftRecord;
import app.live.model.GiftSendInfo2;
import app.live.model.LuckyWinInfo;
import app.live.model.RoomViewModel;
import app.live.model.UserInfoHolder;

import app.util.DeviceUtils2;

import org.greenrobot.eventbus.EventBus;

public class GiftBannerLayout extends FrameLayout implements GiftWinView.DismissListener {
    /**
     * The list index is the slot number. Banners are created lazily and stay in the list after
     * removeView, so a null parent means a detached slot.
     */
    private List<GiftWinView> banners = new ArrayList<GiftWinView>();
    private List<GiftRecord> pendingGifts = new LinkedList();
    /**
     * Recently dismissed records, kept so a repeat within 5000 ms continues the same combo end
     * number.
     */
    private List<GiftRecord> showingGifts = new LinkedList();
    private GiftWinView.GiftWinListener currentListener;
    /**
     * Recomputed from the height in onSizeChanged.
     */
    private int maxBanners = 4;
    /**
     * Each banner is 175 dp tall but slots are only 65 dp apart, so banners overlap.
     */
    private int bannerHeight = DeviceUtils2.dpToPx(175.0F);

    public GiftBannerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GiftBannerLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Gravity 80 is BOTTOM, so the bottom margin lifts the slot. currentListener is copied at
     * creation, so a listener set later never reaches existing banners.
     */
    private GiftWinView createBanner(int margin) {
        GiftWinView giftWinView = new GiftWinView(getContext());
        LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, bannerHeight);
        layoutParams.bottomMargin = margin;
        layoutParams.gravity = 80;
        giftWinView.setClipChildren(false);
        giftWinView.setLayoutParams(layoutParams);
        giftWinView.setOnDismissListener(this);
        giftWinView.setOnGiftListener(currentListener);
        return giftWinView;
    }

    /**
     * A match needs the same sender, recipient and gift id.
     */
    private boolean isSameGift(GiftSendInfo2 giftRain, GiftRecord giftRecord) {
        return giftRain.getFromIdx() == giftRecord.getFromUserIdx()
                && giftRain.getToIdx() == giftRecord.getToUserIdx()
                && giftRain.getGiftId() == giftRecord.getGiftId();
    }

    private GiftRecord getNextGift() {
        List<GiftRecord> list = this.pendingGifts;
        if (!hasPendingGifts()) {
            return null;
        }
        return list.remove(0);
    }

    private void showNextGift(GiftWinView giftWin, GiftRecord giftRecord) {
        // A banner hidden by onSizeChanged (not VISIBLE) is detached instead of given a new gift.
        if (giftWin.getVisibility() != 0) {
            removeView(giftWin);
            return;
        }
        GiftRecord nextGift = getNextGift();
        if (nextGift == null) {
            removeView(giftWin);
            return;
        }
        giftWin.showGift(nextGift);
        // A gift rain parked on the record by showGiftRain is posted now that its banner is on
        // screen, then cleared so it posts once.
        if (nextGift.getGiftRain() != null) {
            Map hashMap = new HashMap();
            hashMap.put(RoomViewModel.ShowGiftRain, nextGift.getGiftRain());
            EventBus.getDefault().post(hashMap);
            nextGift.setGiftRain(null);
        }
    }

    private boolean isSameWin(LuckyWinInfo luckyWin, GiftRecord giftRecord) {
        // Null-safe, because a banner may have no current gift.
        return giftRecord != null
                && luckyWin.getFromUserIdx() == giftRecord.getFromUserIdx()
                && luckyWin.getToUserIdx() == giftRecord.getToUserIdx()
                && luckyWin.getGiftId() == giftRecord.getGiftId();
    }

    @Override
    public void onDismiss(GiftWinView giftWin, GiftRecord giftRecord) {
        if (giftRecord != null) {
            // The timestamp starts the 5000 ms window in which addGift can continue this record's
            // combo.
            giftRecord.setLastShowTime(System.currentTimeMillis());
            this.showingGifts.add(giftRecord);
        }
        showNextGift(giftWin, giftRecord);
    }

    public void addGift(GiftRecord giftRecord) {
        boolean z;
        List<GiftWinView> list = this.banners;
        Iterator<GiftWinView> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            GiftWinView next = it.next();
            // Step 1: a banner showing the same gift that is not animating absorbs the new record,
            // and nothing else happens.
            if (next.isCurrentGift(giftRecord) && !next.isAnimating() && next.isShowing()) {
                next.mergeGift(giftRecord);
                z = true;
                break;
            }
        }
        if (z) {
            return;
        }
        boolean z2 = false;
        Iterator<GiftWinView> it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            GiftWinView next2 = it2.next();
            // Step 2: the new record continues from an animating banner's end number and then
            // still needs its own slot; for example, end 10 plus count 3 gives 13.
            if (next2.isCurrentGift(giftRecord) && next2.isAnimating()) {
                giftRecord.setEndNum(next2.getCurrentGift().getEndNum() + giftRecord.getCount());
                z2 = true;
                break;
            }
        }
        // Step 3 runs only without an animating match. It drops showingGifts entries older than
        // 5000 ms while scanning, and the first equal record passes on its end number and is
        // removed.
        if (!z2) {
            List<GiftRecord> list2 = this.showingGifts;
            int i = 0;
            while (list2.size() > i) {
                GiftRecord giftRecord2 = list2.get(i);
                if (System.currentTimeMillis() - giftRecord2.getLastShowTime() > 5000) {
                    list2.remove(i);
                } else if (giftRecord.equals(giftRecord2)) {
                    giftRecord.setEndNum(giftRecord2.getEndNum() + giftRecord.getCount());
                    list2.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }
        // Step 4: the first slot below maxBanners that does not exist is created with margin i2*65
        // dp (slot 2 sits at 130 dp); otherwise a detached slot is reattached and used if idle.
        for (int i2 = 0; i2 < this.maxBanners; i2++) {
            if (list.size() <= i2) {
                GiftWinView createBannerWithIndex = createBanner(DeviceUtils2.dpToPx(i2 * 65));
                addView(createBannerWithIndex);
                list.add(createBannerWithIndex);
                createBannerWithIndex.showGift(giftRecord);
                return;
            }
            GiftWinView giftWinView = list.get(i2);
            if (giftWinView.getParent() == null) {
                addView(giftWinView, i2);
            }
            if (!giftWinView.isShowing()) {
                giftWinView.showGift(giftRecord);
                return;
            }
        }
        // Step 5, with every slot busy: an equal queued record absorbs the count. Otherwise the
        // new record goes before the first entry that the local user neither sent nor, when the
        // new record is addressed to them, received, which keeps local sends first and local
        // receipts next.
        UserInfoHolder instance = UserInfoHolder.get();
        long idx = instance.getIdx();
        boolean z3 = false;
        int size = this.pendingGifts.size();
        int i3 = 0;
        while (i3 < size) {
            GiftRecord recordIfNeedMergeGiftOrWin = this.pendingGifts.get(i3);
            if (!recordIfNeedMergeGiftOrWin.equals(giftRecord)) {
                if (recordIfNeedMergeGiftOrWin.getFromUserIdx() == idx) {
                    i3++;
                    continue;
                }
                if (giftRecord.getFromUserIdx() == idx) {
                    this.pendingGifts.add(i3, giftRecord);
                } else if (recordIfNeedMergeGiftOrWin.getToUserIdx() != idx && giftRecord.getToUserIdx() == idx) {
                    this.pendingGifts.add(i3, giftRecord);
                } else {
                    i3++;
                    continue;
                }
            } else {
                recordIfNeedMergeGiftOrWin.setCount(recordIfNeedMergeGiftOrWin.getCount() + giftRecord.getCount());
                recordIfNeedMergeGiftOrWin.setEndNum(recordIfNeedMergeGiftOrWin.getEndNum() + giftRecord.getCount());
                // From here on the merged queued record stands for the new gift, so the sender
                // check below uses it.
                giftRecord = recordIfNeedMergeGiftOrWin;
            }
            z3 = true;
            break;
        }
        if (!z3) {
            this.pendingGifts.add(giftRecord);
        }
        // When the gift is the local user's, the first banner showing a gift that neither comes
        // from nor goes to the local user is dismissed; at most one banner per call.
        if (giftRecord.getFromUserIdx() == idx) {
            Iterator<GiftWinView> it3 = list.iterator();
            while (true) {
                if (it3.hasNext()) {
                    GiftWinView next3 = it3.next();
                    GiftRecord currentGift = next3.getCurrentGift();
                    if (currentGift.getFromUserIdx() != idx && currentGift.getToUserIdx() != idx) {
                        next3.dismiss();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * If a banner shows the matching gift, the rain is posted at once. Otherwise it is parked on
     * the first matching queued record, and if neither matches it is dropped.
     */
    public void showGiftRain(GiftSendInfo2 giftRain) {
        for (GiftWinView giftWinView : this.banners) {
            if (isSameGift(giftRain, giftWinView.getCurrentGift())) {
                Map hashMap = new HashMap();
                hashMap.put(RoomViewModel.ShowGiftRain, giftRain);
                EventBus.getDefault().post(hashMap);
                return;
            }
        }
        for (GiftRecord giftRecord : this.pendingGifts) {
            if (isSameGift(giftRain, giftRecord)) {
                giftRecord.setGiftRain(giftRain);
                return;
            }
        }
    }

    public void addWinGift(LuckyWinInfo luckyWin) {
        // The first loop does not return: every showing, idle, matching banner gets the win, and
        // then the first matching queued record also gets it.
        for (GiftWinView giftWinView : this.banners) {
            if (!giftWinView.isAnimating()
                    && isSameWin(luckyWin, giftWinView.getCurrentGift())
                    && giftWinView.isShowing()) {
                giftWinView.addLuckyWin(luckyWin);
            }
        }
        for (GiftRecord giftRecord : this.pendingGifts) {
            if (isSameWin(luckyWin, giftRecord)) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(luckyWin);
                giftRecord.addWins(arrayList);
                return;
            }
        }
    }

    public boolean hasPendingGifts() {
        List<GiftRecord> list = this.pendingGifts;
        return list != null && list.size() > 0;
    }

    public void clearGifts() {
        // Both queues are emptied before dismissing, so any onDismiss callback finds no next gift
        // and detaches the banner.
        this.pendingGifts.clear();
        this.showingGifts.clear();
        Iterator<GiftWinView> it = this.banners.iterator();
        while (it.hasNext()) {
            it.next().dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearGifts();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int dpToPx = DeviceUtils2.dpToPx(80.0F);
        // Example: with a height of 390 dp, (390 - 70) / 80 = 4 slots. Below 70 dp the division
        // rounds toward zero and gives 0, so every gift queues.
        this.maxBanners = (h - DeviceUtils2.dpToPx(70.0F)) / dpToPx;
        int i = 4;
        List<GiftWinView> list = this.banners;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            GiftWinView giftWinView = list.get(i2);
            // Slots beyond maxBanners become INVISIBLE (4) and the others VISIBLE (0).
            int i3 = i2 < this.maxBanners ? 0 : i;
            if (giftWinView.getVisibility() != i3) {
                giftWinView.setVisibility(i3);
                // A slot that becomes visible again while idle and detached is reattached and fed
                // from the queue right away.
                if (i3 == 0 && !giftWinView.isShowing() && hasPendingGifts() && giftWinView.getParent() == null) {
                    addView(giftWinView, i2);
                    showNextGift(giftWinView, null);
                }
            }
        }
    }

    /**
     * Only banners created after this call receive the listener.
     */
    public void setOnCurrentListener(GiftWinView.GiftWinListener giftWinListener) {
        this.currentListener = giftWinListener;
    }
}
