/*
 * Holds the views of one beauty item: a BeautyView, four action or state text views and a name
 * label. The constructor stores each view once in a final field. Callers set text, visibility and
 * clicks through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.widget.BeautyView;

public abstract class BeautyItemBinding extends ViewDataBinding {
    @NonNull
    public final BeautyView beautyView;
    @NonNull
    public final TextView cancelOrUseButton;
    @NonNull
    public final TextView previewButton;
    @NonNull
    public final TextView inUseIcon;
    @NonNull
    public final TextView beautyFromLabel;
    @NonNull
    public final TextView nameLabel;
    /**
     * Five of the six views are TextViews, so the parameter position alone decides which one
     * becomes previewButton, inUseIcon and the rest.
     */
    protected BeautyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BeautyView beautyView, TextView cancelOrUseButton, TextView previewButton,
        TextView inUseIcon, TextView beautyFromLabel, TextView nameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyView = beautyView;
        this.cancelOrUseButton = cancelOrUseButton;
        this.previewButton = previewButton;
        this.inUseIcon = inUseIcon;
        this.beautyFromLabel = beautyFromLabel;
        this.nameLabel = nameLabel;
    }

}
