/*
 * Holds an image and five text views of a layout as final fields filled once by the constructor,
 * with no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class TextListBinding extends ViewDataBinding {
    public final TextView title;
    /**
     * content sits between title and subtitle in the parameter list, so callers must pass the
     * image second; the TextView arguments around it are interchangeable by type.
     */
    public final FrescoImageView content;
    public final TextView subtitle;
    public final TextView caption;
    public final TextView footnote;
    public final TextView badge;

    protected TextListBinding(Object bindingComponent, View root, int localFieldCount, TextView title, FrescoImageView content, TextView subtitle, TextView caption, TextView footnote, TextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footnote = footnote;
        this.badge = badge;
    }

}
