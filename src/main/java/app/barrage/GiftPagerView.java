/*
 * Pages a list of gift records horizontally: eight per page in a four-column, two-row grid, or a
 * placeholder page when the list is empty. The constructor stores the caller's list and click
 * listener, then rebuildPages splits the list into RecyclerView pages and installs a new
 * TabPagerAdapter. updateGoodsCount later applies a bag count change. It either edits the matching
 * page in place, or rebuilds every page and reports page 0 to the last listener added.
 */
package app.barrage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import app.core.GiftCache;
import app.feed.GiftAdapter;
import app.feed.TabPagerAdapter;
import app.live.model.BagItem;
import app.live.model.GiftRecord;
import app.live.model.ShopGoodsItem;
import jx.lv.gt.R;
import ui.binding.OnItemClickListener;

import com.rxjava.rxlife.KotlinExtensionKt;
import com.rxjava.rxlife.ObservableLife;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftPagerView extends ViewPager {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }

    /**
     * Holds the same list object the constructor received, so removals in updateGoodsCount also
     * change the caller's list.
     */
    private List<GiftRecord> gifts;

    /**
     * Given to every page adapter. rebuildPages throws when it is null and the list is not empty,
     * so the constructor assigns it first.
     */
    private OnItemClickListener<GiftRecord> l;

    private final RecyclerView createPageView(final List<? extends GiftRecord> page, final OnItemClickListener<GiftRecord> l) {
        final RecyclerView recyclerView = new RecyclerView(this.getContext());
        // Four columns per row; with maxPageLine of 2 in rebuildPages, this gives eight items per
        // page.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        final GiftAdapter adapter = new GiftAdapter(page);
        adapter.setOnItemClickListener(l);
        recyclerView.setAdapter(adapter);
        // With change animations off, the notifyItemChanged calls in updateGoodsCount redraw the
        // cell in place.
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        return recyclerView;
    }

    /**
     * Page views of the current adapter, replaced on each rebuild. updateGoodsCount searches them
     * for the item to update.
     */
    private java.util.ArrayList<android.view.View> pageViews = new java.util.ArrayList<>();

    /**
     * Only the listener most recently added is kept here. It is told that page 0 is selected after
     * a rebuild.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private final void rebuildPages(final List<GiftRecord> gifts) {
        pageViews = new java.util.ArrayList<>();
        if (gifts.isEmpty()) {
            final View pageItem = LayoutInflater.from(this.getContext()).inflate(R.layout.empty_gift_page, null);
            pageViews.add(pageItem);
        } else {
            final int maxPageLine = 2;
            final int pageSize = 4 * maxPageLine;
            final int size = gifts.size();
            // Ceiling division. For example, 19 gifts give 19 / 8 = 2 with remainder 3, so 3 pages
            // covering [0,8), [8,16) and [16,19).
            int totalPage = size / pageSize;
            if ((size % pageSize) != 0) {
                totalPage += 1;
            }
            {
                // 每页 2 行礼物
                int i = 0;
                int pages = totalPage;
                while (i < pages) {
                    int fromIndex = i * pageSize;
                    int toIndex = fromIndex + pageSize;
                    if (toIndex > size) {
                        toIndex = size;
                    }
                    // Each page gets its own ArrayList copy, so removing from a page adapter's
                    // data does not touch gifts.
                    java.util.ArrayList<GiftRecord> childList = new java.util.ArrayList<>(gifts.subList(fromIndex, toIndex));
                    OnItemClickListener<GiftRecord> l = this.l;
                    if (l == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("l");
                    }
                    final RecyclerView pageView = createPageView(childList, l);
                    pageViews.add(pageView);
                    i++;
                }
            }
        }

        final TabPagerAdapter mPageAdapter = new TabPagerAdapter(pageViews, null);

        this.setAdapter(mPageAdapter);

    }

    public final void updateGoodsCount(final BagItem propUpdate) {
        Intrinsics.checkNotNullParameter((Object) propUpdate, "propUpdate");
        List<GiftRecord> gifts = this.gifts;
        if (gifts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGifts");
        }
        GiftAdapter pageAdapter = null;
        int index = -1;
        boolean isStop = false;
        ShopGoodsItem goods = null;

        // Find the page adapter and position of the goods with the updated bag id
        final Iterator<View> pageIterator = this.pageViews.iterator();
        while (pageIterator.hasNext()) {
            View v = pageIterator.next();

            if (v instanceof RecyclerView) {
                final RecyclerView.Adapter pageAdapterTemp = ((RecyclerView) v).getAdapter();
                if ((pageAdapterTemp instanceof GiftAdapter)) {
                    pageAdapter = (GiftAdapter) pageAdapterTemp;
                } else {
                    pageAdapter = null;
                }

                if (pageAdapter == null) {
                    continue;
                }
                int i = 0;
                for (Object e : pageAdapter.getData()) {
                    GiftRecord item = (GiftRecord) e;
                    if ((item instanceof ShopGoodsItem)) {
                        goods = (ShopGoodsItem) item;
                    } else {
                        goods = null;
                    }

                    if (goods == null) {
                        break;
                    }
                    if (goods.getGoodsId() == propUpdate.getBagId()) {
                        index = i;
                        isStop = true;
                        break;
                    }
                    ++i;
                }
                if (isStop) {
                    break;
                }
            }
        }

        // Only a match sets index, so index is the real test. After a failed search, goods and
        // pageAdapter may still hold the last item and adapter examined.
        if (index != -1 && goods != null && pageAdapter != null) {
            goods.updataGoodsCount(propUpdate.getGoodsNum());
            // A count at or below zero removes the item from gifts, then from its page.
            if (goods.getGoodsCount() <= 0) {
                gifts.remove(goods);
                // If it was the page's only item, the whole pager is rebuilt from gifts and page 0
                // is reported as selected.
                if (pageAdapter.getData().size() == 1) {
                    rebuildPages(gifts);
                    if (this.mOnPageChangeListener != null) {
                        this.mOnPageChangeListener.onPageSelected(0);
                    }

                } else {
                    // Otherwise only this page shrinks, and later pages keep their items. The cell
                    // now at index is refreshed, or the last cell when the removed item was last:
                    // removing index 4 of 5 leaves size 4, so cell 3 is notified.
                    pageAdapter.getData().remove(index);
                    pageAdapter.notifyItemRemoved(index);
                    pageAdapter.notifyItemChanged(index >= pageAdapter.getData().size() ? pageAdapter.getData().size() - 1 : index);
                }
            } else {
                pageAdapter.notifyItemChanged(index);
            }


        } else {
            // No match: the method returns unchanged when the first gift is not a ShopGoodsItem.
            // An empty list passes on to the check below.
            List<GiftRecord> gifts2 = this.gifts;
            if (gifts2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGifts");
            }
            if (!gifts2.isEmpty()) {
                List<GiftRecord> gifts3 = this.gifts;
                if (gifts3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGifts");
                }
                if (!(gifts3.get(0) instanceof ShopGoodsItem)) {
                    return;
                }
            }
            // For a positive count, the backpack list is requested through GiftCache, with the
            // subscription tied to this view by rxlife. On each emission the pages are rebuilt
            // from newGifts (the same list as gifts) and page 0 is reported.
            if (propUpdate.getGoodsNum() > 0) {
                Observable<ArrayList<GiftRecord>> observable = GiftCache.get().initBackpackList();
                Intrinsics.checkNotNullExpressionValue(observable, "get().initBackpackList()");
                ObservableLife isForeverRxLifeScope = KotlinExtensionKt.life(observable, this, true);
                List<GiftRecord> newGifts = gifts;
                final class BackpackLoadedCallback extends Lambda implements Function1 {
                    BackpackLoadedCallback() {
                        super(1);
                    }

                    public final void onBackpackLoaded(ArrayList<GiftRecord> backpackItems) {
                        rebuildPages(newGifts);
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageSelected(0);
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onBackpackLoaded((ArrayList) obj);
                        return Unit.INSTANCE;
                    }
                }
                Function1 callback = new BackpackLoadedCallback();
                isForeverRxLifeScope.subscribe(o1 -> callback.invoke(o1));
            }
        }
    }

    @Override
    public void addOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        Intrinsics.checkNotNullParameter((Object) listener, "listener");
        super.addOnPageChangeListener(listener);
        mOnPageChangeListener = listener;
    }

    /**
     * gifts and l are assigned before rebuildPages because it reads l for each page.
     */
    public GiftPagerView(final Context context, final List<GiftRecord> gifts, final OnItemClickListener<GiftRecord> l) {
        this(context);
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) gifts, "gifts");
        Intrinsics.checkNotNullParameter((Object) l, "l");
        this.gifts = gifts;
        this.l = l;
        rebuildPages(gifts);
    }

    private GiftPagerView(final Context context) {
        super(context, null);
    }
}
