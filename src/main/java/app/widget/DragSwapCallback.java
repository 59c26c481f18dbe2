/*
 * Lets a RecyclerView user long-press an item and drag it up, down, left or right, reordering the
 * backing list as it passes other items. ItemTouchHelper asks getMovementFlags and canDropOver
 * whether an item may move or be dropped on, and both defer to isDragEnabled. chooseDropTarget
 * then picks which neighbour to swap with from the drag direction and how deep the overlap is, and
 * onMove shifts the list and tells the adapter. onSelectedChanged enlarges the held item when a
 * drag starts and restores it when the gesture goes idle, keeping the holder between the two
 * calls. Swiping is turned off.
 */
package app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class DragSwapCallback extends ItemTouchHelper.Callback {
  /**
   * Changed in place by onMove; the swaps only reach the screen if this is the same list the
   * adapter renders.
   */
  private final List<?> items;
  /**
   * The item enlarged when the drag started, kept because the idle callback may arrive with a null
   * holder.
   */
  private RecyclerView.ViewHolder selectedHolder;

  public DragSwapCallback(List<?> items) {
    this.items = items;
  }

  // 子类需重写
  public boolean isDragEnabled(int position) {
    throw null;
  }

  /**
   * Moves the item at fromPosition to toPosition by swapping neighbours one step at a time, so the
   * items in between each shift one place toward the gap. For 1 to 4 it swaps (1,2), (2,3), (3,4):
   * the item from 1 lands at 4 and the old items 2 to 4 move to 1 to 3. For 4 to 1 it swaps (4,3),
   * (3,2), (2,1).
   */
  @Override
  public boolean onMove(
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target
  ) {
    final int fromPosition = viewHolder.getBindingAdapterPosition();
    int toPosition = target.getBindingAdapterPosition();
    final var adapter = recyclerView.getAdapter();
    // -1 is RecyclerView.NO_POSITION, for example a holder whose item is being removed; returning
    // false leaves both the list and the adapter untouched.
    if (adapter == null || fromPosition == -1 || toPosition == -1) {
      return false;
    }
    adapter.notifyItemMoved(fromPosition, toPosition);
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(items, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i >= toPosition + 1; i--) {
        Collections.swap(items, i, i - 1);
      }
    }
    return true;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);
    // 如果开始拖动 动画启动
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
      // Grows the held item to 1.15 times its size over 100 ms.
      selectedHolder = viewHolder;
      selectedHolder.itemView.animate().scaleX(1.15f).scaleY(1.15f).setDuration(100).start();
    } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
      // 拖动结束 恢复动画
      if (selectedHolder != null) {
        // Scales back to normal size over 100 ms, then drops the reference so a later idle call
        // does nothing.
        selectedHolder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
        selectedHolder = null;
      }
    }
  }

  /**
   * Left empty: getMovementFlags grants no swipe direction and isItemViewSwipeEnabled returns
   * false, so no swipe reaches it.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

  }

  /**
   * Returning 0 makes the item immovable; otherwise it may be dragged in four directions and never
   * swiped.
   */
  @Override
  public int getMovementFlags(
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.ViewHolder viewHolder) {
    int position = viewHolder.getBindingAdapterPosition();
    if (position == RecyclerView.NO_POSITION || !isDragEnabled(position)) {
      return 0;
    }
    final int dragFlags = ItemTouchHelper.UP
        | ItemTouchHelper.DOWN
        | ItemTouchHelper.LEFT
        | ItemTouchHelper.RIGHT;
    return makeMovementFlags(dragFlags, 0);
  }

  /**
   * A drop is allowed only when the item under the drag is itself drag-enabled, so fixed items
   * keep their places; the target position goes to isDragEnabled unchecked, even when it is
   * NO_POSITION.
   */
  @Override
  public boolean canDropOver(
      @NonNull final RecyclerView recyclerView,
      @NonNull final RecyclerView.ViewHolder current,
      @NonNull final RecyclerView.ViewHolder target) {
    return isDragEnabled(target.getBindingAdapterPosition());
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  /**
   * Dragging starts from a long press on the item view.
   */
  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  // 按拖动方向选择交换目标
  @Override
  public RecyclerView.ViewHolder chooseDropTarget(
      RecyclerView.ViewHolder viewHolder,
      List<RecyclerView.ViewHolder> list,
      int curX, int curY) {
    // curX and curY are the left and top the dragged view has now, and right and bottom complete
    // its box. Each candidate is scored on the side the drag is heading: the dragged edge must
    // pass a third of the way into the target, and the score is how far past that mark it reaches.
    // The highest score across all directions and candidates wins; null means nothing qualified
    // and no swap happens.
    int right = curX + viewHolder.itemView.getWidth();
    int bottom = curY + viewHolder.itemView.getHeight();
    RecyclerView.ViewHolder winner = null;
    // Starts below any possible score, so the first qualifying candidate always replaces the empty
    // result.
    int maxDifferenceValue = -1;

    //计算每个ViewHolder和要拖动的View, 重合的区域的大小(上下左右)
    int leftDifferenceValue, rightDifferenceValue, topDifferenceValue, bottomDifferenceValue;
    // Offsets from the dragged item's laid-out position: a positive dragLeft means it moved right,
    // and a positive dragTop means it moved down.
    int dragLeft = curX - viewHolder.itemView.getLeft();
    int dragTop = curY - viewHolder.itemView.getTop();
    for (int i = 0; i < list.size(); i++) {
      RecyclerView.ViewHolder target = list.get(i);
      // A third of the target's size is the threshold the dragged edge must cross before the
      // target counts.
      int widthOffset = target.itemView.getWidth() / 3;
      int heightOffset = target.itemView.getHeight() / 3;

      // 向右拖动
      if (dragLeft > 0) {
        // Example: target right 300 and width 150 give widthOffset 50. A dragged right edge at 260
        // gives 300 - 260 - 50 = -10, which qualifies with score 10, while an edge at 240 gives 10
        // and is skipped.
        rightDifferenceValue = target.itemView.getRight() - right - widthOffset;
        if (rightDifferenceValue < 0) {
          // The target must lie further right and must not end above the dragged item. Both tests
          // need a non-zero vertical offset, so with dragTop exactly 0 this branch picks nothing.
          boolean adjacentRight = dragTop > 0 && target.itemView.getBottom() >= viewHolder.itemView.getBottom()
              && target.itemView.getRight() > viewHolder.itemView.getRight();
          boolean adjacentUpright = dragTop < 0 && target.itemView.getTop() >= viewHolder.itemView.getTop()
              && target.itemView.getRight() > viewHolder.itemView.getRight();
          if (adjacentRight || adjacentUpright) {
            if (Math.abs(rightDifferenceValue) > maxDifferenceValue) {
              winner = target;
              maxDifferenceValue = Math.abs(rightDifferenceValue);
            }
          }
        }
      }
      // 向左拖动
      if (dragLeft < 0) {
        // Mirror of the rightward case using left edges: the value is positive once the dragged
        // left edge has moved left past the target's left plus a third of its width.
        leftDifferenceValue = target.itemView.getLeft() - curX + widthOffset;
        if (leftDifferenceValue > 0) {
          boolean adjacentLeft = dragTop > 0 && target.itemView.getBottom() >= viewHolder.itemView.getBottom()
              && target.itemView.getLeft() < viewHolder.itemView.getLeft();
          boolean adjacentUpleft = dragTop < 0 && target.itemView.getTop() >= viewHolder.itemView.getTop()
              && target.itemView.getLeft() < viewHolder.itemView.getLeft();
          if (adjacentLeft || adjacentUpleft) {
            if (Math.abs(leftDifferenceValue) > maxDifferenceValue) {
              winner = target;
              maxDifferenceValue = Math.abs(leftDifferenceValue);
            }
          }
        }
      }
      // 向上拖动
      if (dragTop < 0) {
        // Same idea on the top edge, with the horizontal offset deciding which neighbour test
        // applies.
        topDifferenceValue = target.itemView.getTop() - curY + heightOffset;
        if (topDifferenceValue > 0) {
          boolean adjacentUp = dragLeft > 0 && target.itemView.getRight() >= viewHolder.itemView.getRight()
              && target.itemView.getTop() < viewHolder.itemView.getTop();
          boolean adjacentUpleft = dragLeft < 0 && target.itemView.getLeft() >= viewHolder.itemView.getLeft()
              && target.itemView.getTop() < viewHolder.itemView.getTop();
          if (adjacentUp || adjacentUpleft) {
            if (Math.abs(topDifferenceValue) > maxDifferenceValue) {
              winner = target;
              maxDifferenceValue = Math.abs(topDifferenceValue);
            }
          }
        }
      }
      // 向下拖动
      if (dragTop > 0) {
        // Same on the bottom edge; as in the upward case, a zero horizontal offset fails both
        // neighbour tests.
        bottomDifferenceValue = target.itemView.getBottom() - bottom - heightOffset;
        if (bottomDifferenceValue < 0) {
          boolean adjacentDown = dragLeft > 0 && target.itemView.getRight() >= viewHolder.itemView.getRight()
              && target.itemView.getBottom() > viewHolder.itemView.getBottom();
          boolean adjacentDownleft = dragLeft < 0 && target.itemView.getLeft() >= viewHolder.itemView.getLeft()
              && target.itemView.getBottom() > viewHolder.itemView.getBottom();
          if (adjacentDown || adjacentDownleft) {
            if (Math.abs(bottomDifferenceValue) > maxDifferenceValue) {
              winner = target;
              maxDifferenceValue = Math.abs(bottomDifferenceValue);
            }
          }
        }
      }
    }
    return winner;
  }

  /**
   * Widens the area ItemTouchHelper searches for drop candidates by 5000 px, so in practice every
   * visible item reaches chooseDropTarget, not only those overlapping the dragged view.
   */
  @Override
  public int getBoundingBoxMargin() {
    return 5000;
  }
}
