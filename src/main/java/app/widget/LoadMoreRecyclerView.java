/*
 * A RecyclerView that asks a Checker for more data when its last item scrolls into view. The value
 * check returns becomes the loading flag, which blocks further requests until the caller clears it
 * with setLoading(false).
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.Checker;

public class LoadMoreRecyclerView extends RecyclerView {
    private boolean loading = false;
    private Checker onLoadMoreListener;
    private int lastPosition;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoading() {
        return loading;
    }

    public Checker getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Only a LinearLayoutManager or a subclass is accepted, because the scroll listener casts
        // to it.
        if(!(layout instanceof LinearLayoutManager)) throw new IllegalArgumentException("T must have a LinearLayoutManager!");
        super.setLayoutManager(layout);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadMoreListener(Checker onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // Every call adds another scroll listener with its own lastPosition, so the setter should
        // be called once.
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The cast holds because this listener is only added by LoadMoreRecyclerView itself.
            LoadMoreRecyclerView view = (LoadMoreRecyclerView) recyclerView;

            Checker loader = view.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            if (layoutManager == null) return;
            int totalItemCount = layoutManager.getItemCount();
            int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // When no item fits fully, such as an item taller than the viewport, the last partly
            // visible item is used.
            if (lastCompletelyVisibleItem == -1) lastCompletelyVisibleItem = layoutManager.findLastVisibleItemPosition();
            //如果上次lastVisibleItem跟当前一样则不处理
            if (lastPosition == lastCompletelyVisibleItem) return;
            int firstTop = recyclerView.computeVerticalScrollOffset();
            // The pre-decrement turns the count into the last index; with 20 items, index 19
            // triggers the load. A zero scroll offset means the list is at its top, so a short
            // list that fits the screen never loads.
            if (lastCompletelyVisibleItem >= --totalItemCount && !view.isLoading() && firstTop > 0) {
                //check()的返回值作为加载状态
                setLoading(loader.check());
            }
            // Stored so repeated scroll events at the same last item are ignored.
            lastPosition = lastCompletelyVisibleItem;
        }
    }

    /** The load-more check under the name Kotlin pages construct it by: true when a page was requested. */
    public interface OnLoadMoreListener extends Checker {
    }
}
