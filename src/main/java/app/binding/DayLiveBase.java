/*
 * Exposes the four views of one day of live statistics as public final fields: a divider, two
 * FontTextViews and a TextView. A subclass that finds them supplies them through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One day of live statistics: date, time and value with a divider line.
 */
public abstract class DayLiveBase extends ViewDataBinding {
    @NonNull
    public final android.view.View dayLiveLine;
    @NonNull
    public final app.widget.FontTextView tvDate;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final app.widget.FontTextView tvZhipiaoValue;
    /**
     * The views are assigned in the same order as the arguments. A caller that swaps the two
     * FontTextView arguments still compiles but fills tvDate and tvZhipiaoValue with each other's
     * view.
     */
    protected DayLiveBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dayLiveLine
        , app.widget.FontTextView tvDate
        , android.widget.TextView tvTime
        , app.widget.FontTextView tvZhipiaoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLiveLine = dayLiveLine;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvZhipiaoValue = tvZhipiaoValue;
    }
}
