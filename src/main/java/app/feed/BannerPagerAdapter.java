/*
 * Supplies banner pages to a LoopViewPager. When looping, it reports 300 times the real item count
 * so the user can swipe far in either direction, and toRealPosition maps each virtual page back to
 * a list index with modulo. instantiateItem builds every page through createItemView, which asks
 * itemFactory for a holder and tags the view with it. finishUpdate reads and moves the pager
 * stored by setPager, so setPager needs to be called before the pager first updates.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.banner.ItemFactory;
import app.banner.ItemHolder;
import app.widget.LoopViewPager;
import jx.lv.gt.R;

public class BannerPagerAdapter<T> extends PagerAdapter {
    private boolean looping;
    private LoopViewPager pager;
    protected ItemFactory itemFactory;
    protected List<T> items;

    public BannerPagerAdapter(ItemFactory itemFactory, List<T> list) {
        this.looping = true;
        this.itemFactory = itemFactory;
        this.items = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        // jump from the outermost pages back into the looping range
        int currentItem = this.pager.getCurrentItem();
        // Only virtual page 0 and the last virtual page are swapped for the pager's own first or
        // last item, and the jump is made without animation. For example, with 3 items and looping
        // on, the count is 900, so page 899 is replaced by getLastItem().
        if (currentItem == 0) {
            currentItem = this.pager.getFirstItem();
        } else if (currentItem == getCount() - 1) {
            currentItem = this.pager.getLastItem();
        }

        try {
            this.pager.setCurrentItem(currentItem, false);
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        // For example, 5 items with looping give 1500 virtual pages, while looping off gives 5. An
        // empty or null list gives 0 either way.
        return this.looping ? realCount() * 300 : realCount();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View createItemView = createItemView(toRealPosition(i), null, viewGroup);
        viewGroup.addView(createItemView);
        return createItemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public int realCount() {
        List<T> list = this.items;
        return list == null ? 0 : list.size();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPager(LoopViewPager loopViewPager) {
        this.pager = loopViewPager;
    }

    public int toRealPosition(int i) {
        int realCount = realCount();
        if (realCount == 0) {
            return 0;
        }
        // For example, with 5 items, virtual page 12 maps to index 2. The zero check above keeps
        // the modulo from dividing by zero on an empty list.
        return i % realCount;
    }

    public View createItemView(int i, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder;
        // A null view gets a new holder stored under cb_item_tag, and a passed view reuses the
        // holder already stored there. instantiateItem always passes null, so each page gets a
        // fresh view.
        if (view == null) {
            itemHolder = (ItemHolder) this.itemFactory.createHolder();
            view = itemHolder.createView(viewGroup.getContext());
            view.setTag(R.id.cb_item_tag, itemHolder);
        } else {
            itemHolder = (ItemHolder) view.getTag(R.id.cb_item_tag);
        }
        List<T> list = this.items;
        // On a null or empty list the view is returned without binding.
        if (!(list == null || list.isEmpty())) {
            itemHolder.bindView(viewGroup.getContext(), i, this.items.get(i));
        }
        return view;
    }
}
