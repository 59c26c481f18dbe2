/*
 * Holds the views of an action layout built around a MaterialButton: a FrescoImageView icon, a
 * DanBadgeView, five text labels and a divider. The protected constructor forwards the root and
 * field count to ViewDataBinding and stores each view. A subclass implements setClickListener and
 * can store the handler in clickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.widget.DanBadgeView;
import app.widget.FrescoImageView;

public abstract class MaterialActionBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton materialButton;
    @NonNull
    public final FrescoImageView iconView;
    @NonNull
    public final DanBadgeView actionView;
    @NonNull
    public final TextView labelA;
    @NonNull
    public final TextView labelB;
    @NonNull
    public final TextView labelC;
    @NonNull
    public final TextView labelD;
    @NonNull
    public final TextView labelE;
    /**
     * A plain View, so only its visibility, size or background can be changed.
     */
    @NonNull
    public final View divider;
    protected View.OnClickListener clickListener;

    /**
     * labelA to labelE are all TextViews, so their positions in the call alone decide which field
     * gets which view.
     */
    protected MaterialActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton materialButton, FrescoImageView iconView,
        DanBadgeView actionView, TextView labelA, TextView labelB, TextView labelC,
        TextView labelD, TextView labelE, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialButton = materialButton;
        this.iconView = iconView;
        this.actionView = actionView;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.divider = divider;
    }

    /**
     * Abstract; the constructor never sets clickListener, so it is null until an implementation is
     * called.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
