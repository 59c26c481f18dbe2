package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small menu of text items shown at a point of the screen (where the user pressed); a tap on an
 * item reports it with its position and closes the menu.
 */
public class ActionPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    private final Context context;
    private final View anchor;
    private final LinearLayout itemList;
    private OnItemClickListener itemClickListener;

    public ActionPopup(Context context, View anchor) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        itemList.setBackgroundColor(Color.WHITE);
        setContentView(itemList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void addItem(CharSequence text) {
        final int position = itemList.getChildCount();
        TextView item = new TextView(context);
        int padding = dp(12);
        item.setPadding(dp(20), padding, dp(20), padding);
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setText(text);
        item.setOnClickListener(v -> {
            OnItemClickListener listener = itemClickListener;
            dismiss();
            if (listener != null) listener.onItemClick(v, position);
        });
        itemList.addView(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Shows the menu with its top-left corner at point (screen coordinates), moved back inside the
     * anchor's window when it would run past its right or bottom edge.
     */
    public void showAt(Point point) {
        itemList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View root = anchor.getRootView();
        int x = Math.max(0, Math.min(point.x, root.getWidth() - itemList.getMeasuredWidth()));
        int y = Math.max(0, Math.min(point.y, root.getHeight() - itemList.getMeasuredHeight()));
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
