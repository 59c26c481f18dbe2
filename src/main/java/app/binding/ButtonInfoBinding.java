/*
 * Holds a button, two info images, an icon and a title and subtitle line, each assigned once by
 * the constructor. There are no bindable variables, so callers fill these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ButtonInfoBinding extends ViewDataBinding {
    public final Button button;
    /**
     * primaryInfo and secondaryInfo share one type, so swapping their constructor arguments still
     * compiles but swaps which view each name holds.
     */
    public final FrescoImageView primaryInfo;
    public final FrescoImageView secondaryInfo;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    protected ButtonInfoBinding(Object bindingComponent, View root, int localFieldCount, Button button, FrescoImageView primaryInfo, FrescoImageView secondaryInfo, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

}
