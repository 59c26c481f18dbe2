/*
 * Draws a column of number strings from a NumericWheelAdapter and animates from one item to
 * another. currentItem is the item drawn at the centre; while a ValueAnimator runs, scrollItems
 * holds the offset in items and onDraw shifts the rows by it. The end listener then commits the
 * target into currentItem. stopRolling is where a roll is abandoned, and normalize keeps each
 * index inside the adapter's range, wrapping when cyclic and clamping otherwise.
 */
package app.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A column that shows the items of a NumericWheelAdapter, visibleItems at a time, and rolls from
 * one item to another. A cyclic wheel rolls forward past the last item back to the first.
 */
public class WheelView extends View {
    /**
     * Length of each roll in ms, whatever its distance.
     */
    private static final long ROLL_DURATION = 400L;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 1;
    private Interpolator interpolator;
    private int currentItem;
    /** Position while rolling, in items from currentItem; 0 when at rest. */
    private float scrollItems;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Sized at 20 scaled pixels, so the text follows the user's font size setting; itemHeight
        // derives from this paint, so changing the size changes the view's measured height.
        textPaint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setFakeBoldText(true);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
        this.visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Stops any roll and shows the item at once.
     */
    public void setCurrentItem(int index) {
        stopRolling();
        currentItem = normalize(index);
        invalidate();
    }

    /**
     * Shows value: rolling to it when rolling is true, else at once.
     */
    public void setValue(int value, boolean rolling) {
        if (!rolling || adapter == null) {
            setCurrentItem(value);
            return;
        }
        stopRolling();
        int count = adapter.getItemsCount();
        int target = normalize(value);
        int distance = target - currentItem;
        // In cyclic mode the roll always goes forward: with 10 items, going from 8 to 2 gives -6,
        // plus 10 makes 4 items. A target equal to the current item gives 0, which becomes 10, one
        // full turn. Only a non-cyclic wheel reaches the return below, and there a negative
        // distance rolls backward.
        if (cyclic && distance <= 0) distance += count;
        if (distance == 0) return;
        final int start = currentItem;
        animator = ValueAnimator.ofFloat(0f, distance);
        animator.setDuration(ROLL_DURATION);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            scrollItems = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                scrollItems = 0f;
                // currentItem changes only when the roll completes; until then it stays at the
                // start and scrollItems carries the motion.
                currentItem = target;
                invalidate();
            }
        });
        currentItem = start;
        animator.start();
    }

    /**
     * Stops a roll where it is and settles on the current item.
     */
    public void reset() {
        stopRolling();
        invalidate();
    }

    private void stopRolling() {
        if (animator != null) {
            // Listeners are removed before cancel because cancelling a ValueAnimator also calls
            // onAnimationEnd, which would jump currentItem to the target; this way a stopped roll
            // stays on its starting item.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        scrollItems = 0f;
    }

    private int normalize(int index) {
        if (adapter == null) return Math.max(0, index);
        int count = adapter.getItemsCount();
        if (count == 0) return 0;
        // Adding count before the second modulo makes negatives wrap: with 10 items, -1 gives 9
        // and 12 gives 2.
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so the difference is the font's line height, used as the height of
        // every row.
        return fm.descent - fm.ascent;
    }

    private float maxItemWidth() {
        float max = textPaint.measureText("0");
        if (adapter == null) return max;
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            String text = adapter.getItemText(i);
            if (text != null) max = Math.max(max, textPaint.measureText(text));
        }
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) Math.ceil(maxItemWidth() + getPaddingLeft() + getPaddingRight()), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // Moves the baseline so that the text's vertical middle sits on the view's centre line.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Splits the offset: 2.4 gives whole 2 and fraction 0.4, so item currentItem + 2 is drawn
        // 0.4 rows above centre. A backward roll gives negatives, so -2.4 becomes -2 and -0.4.
        int whole = (int) scrollItems;
        float fraction = scrollItems - whole;
        // With 3 visible items half is 2, and the loop draws rows -2 to 3: one beyond the visible
        // rows above and two below. This keeps partly shown rows at the edges filled while the
        // wheel moves up.
        int half = visibleItems / 2 + 1;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Items move up as the wheel rolls forward.
        for (int i = -half; i <= half + 1; i++) {
            int index = currentItem + whole + i;
            // A non-cyclic wheel leaves rows past either end blank instead of wrapping.
            if (!cyclic && (index < 0 || index >= adapter.getItemsCount())) continue;
            String text = adapter.getItemText(normalize(index));
            if (text == null) continue;
            canvas.drawText(text, getWidth() / 2f, baseline + (i - fraction) * h, textPaint);
        }
        canvas.restore();
    }
}
