/*
 * Adds spacing pixels above every RecyclerView item except the one at adapter position 0, so gaps
 * appear only between items.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  private int spacing;

  public SpaceItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // 只对除第一项之外的所有项设置顶部边距
    if (parent.getChildAdapterPosition(view) != 0) {
      // Items that report NO_POSITION (-1) also receive the gap.
      outRect.top = spacing;
    }
  }
}
