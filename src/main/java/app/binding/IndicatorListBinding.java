/*
 * Holds a MagicIndicator tab strip, a RecyclerView, an empty-state label and a ViewPager, stored
 * once in final fields by the protected constructor after ViewDataBinding receives the root and
 * field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorListBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyLabel;
    @NonNull
    public final ViewPager pager;
    /**
     * Nothing in this class links the indicator to the pager or toggles emptyLabel; callers must
     * do both through these fields.
     */
    protected IndicatorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator tabIndicator, RecyclerView list, TextView emptyLabel,
        ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.list = list;
        this.emptyLabel = emptyLabel;
        this.pager = pager;
    }

}
