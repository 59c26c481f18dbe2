/*
 * Lets items of a RecyclerView open a context menu that carries the long-pressed item's adapter
 * position and id. showContextMenuForChild stores them in a RecyclerContextMenuInfo before asking
 * the superclass to show the menu, and getContextMenuInfo returns that record to the menu
 * callbacks.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ContextMenuRecyclerView extends RecyclerView {


    private RecyclerContextMenuInfo menuInfo;

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }


    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return menuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        final int longPressPosition = getChildLayoutPosition(originalView);

        // A negative position means the view has no layout position in this list. In that case no
        // menu is shown, and false tells the caller the request was not handled.
        if (longPressPosition >= 0) {
            long longPressId = getAdapter().getItemId(longPressPosition);
            menuInfo = new RecyclerContextMenuInfo(longPressId, longPressPosition);
            return super.showContextMenuForChild(originalView);
        }

        return false;
    }

    public static class RecyclerContextMenuInfo implements ContextMenu.ContextMenuInfo {

        RecyclerContextMenuInfo(long id, int position) {
            this.id = id;
            this.position = position;
        }

        private final long id;
        private final int position;

        public int getPosition() {
            return position;

        }
    }
}
