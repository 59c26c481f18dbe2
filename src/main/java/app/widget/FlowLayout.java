/*
 * ViewGroup that places visible children left to right and wraps to a new row when the next child,
 * margins included, would pass the width inside the padding. onMeasure measures each child and
 * sums row heights to size itself, storing the full content height in needHeight even when the
 * parent fixes the height. onLayout then rebuilds the rows from the measured sizes and positions
 * each child. Children need MarginLayoutParams, which generateLayoutParams supplies for children
 * inflated from XML.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Row lists are rebuilt on every layout pass. rowHeights holds one entry per row: the tallest
     * child in that row, vertical margins included.
     */
    private List<ArrayList<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private ArrayList<View> currentRow = new ArrayList<>();

    /**
     * Content height plus vertical padding from the last measure pass, read through getNeedHeight.
     */
    private int needHeight;

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public int getNeedHeight() {
        return needHeight;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        currentRow.clear();
        rowHeights.clear();
        /**
         * 得到总行数
         */
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin
                    + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight()
                    + layoutParams.topMargin + layoutParams.bottomMargin;

            // Wrap test. With 100px free and three children 40px wide, the third gives 80 + 40 >
            // 100, so the first row closes with two views and the third starts a new row.
            if (lineWidth + childWidth > getWidth() - getPaddingLeft()
                    - getPaddingRight()) {
                rows.add(currentRow);
                rowHeights.add(lineHeight);
                // 重置
                currentRow = new ArrayList<>();
                lineHeight = childHeight;
                lineWidth = 0;
            }
            lineWidth += childWidth;
            currentRow.add(child);
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row. This also runs when no child is visible, which leaves one empty row
        // of height 0.
        rows.add(currentRow);
        rowHeights.add(lineHeight);

        // 设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowSize = rows.size();
        for (int i = 0; i < rowSize; i++) {
            int lineH = rowHeights.get(i);
            for (int j = 0, size = rows.get(i).size(); j < size; j++) {
                View child = rows.get(i).get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                int cw = child.getMeasuredWidth();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + cw;
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += cw + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Each row starts at the left padding and sits directly below the previous row's full
            // height, so children are top-aligned within their row.
            top += lineH;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // The final row is added to the totals only when the last child is reached, so a
                // gone last child has to close the row here as well.
                if (i == cCount - 1) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // Same wrap test as in onLayout, but against the spec size rather than the current
            // width.
            if (lineWidth + childWidth > widthSize - getPaddingLeft()
                    - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // 父布局根据自身需要设置的宽
        int measureWidth = (widthMode == MeasureSpec.EXACTLY) ? widthSize
                : (width + getPaddingLeft() + getPaddingRight());
        // needHeight is computed from the content whatever the heightMode, so with EXACTLY it can
        // differ from the height actually set.
        needHeight = height + getPaddingTop() + getPaddingBottom();
        // 父布局根据自身需要设置的高
        int measureHeight = (heightMode == MeasureSpec.EXACTLY) ? heightSize
                : needHeight;
        setMeasuredDimension(measureWidth, measureHeight);
    }

}
