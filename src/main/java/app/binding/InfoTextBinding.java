/*
 * Holds one image and four text lines of a layout as final fields filled once by the constructor,
 * with no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class InfoTextBinding extends ViewDataBinding {
    public final FrescoImageView content;
    /**
     * titleText, subtitleText, captionText and footnote are all TextView, so a swapped constructor
     * argument compiles but shows text in the wrong line.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView footnote;

    protected InfoTextBinding(Object bindingComponent, View root, int localFieldCount, FrescoImageView content, TextView titleText, TextView subtitleText, TextView captionText, TextView footnote) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footnote = footnote;
    }

}
