/*
 * Holds a ViewPager and its RadioGroup of page indicators as final fields that a subclass sets
 * once through this constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Topic pages with a radio-button indicator row.
 */
public abstract class FragmentTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup indicators;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * A subclass passes indicators first and viewPager second, along with the local field count,
     * which goes to ViewDataBinding.
     */
    protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup indicators
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicators = indicators;
        this.viewPager = viewPager;
    }
}
