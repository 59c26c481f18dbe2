/*
 * Holds nine views of a ConstraintLayout card as final fields filled once by the constructor: a
 * date header, one image, an icon, a level toolbar, a container, three text lines and a level
 * footer. It declares no bindable variables, so every value shown is set by code that reaches
 * through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.LevelIconView;
import app.widget.LevelTextView;
import app.widget.DateBadgeView;
import app.widget.FrescoImageView;

public abstract class ConstraintInfoBinding extends ViewDataBinding {
    public final DateBadgeView header;
    public final FrescoImageView content;
    public final ImageView icon;
    public final LevelIconView toolbar;
    public final ConstraintLayout container;
    /**
     * titleText, subtitleText and captionText share a type, so their constructor order alone
     * decides which line each name holds.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final LevelTextView footer;

    protected ConstraintInfoBinding(Object bindingComponent, View root, int localFieldCount, DateBadgeView header, FrescoImageView content, ImageView icon, LevelIconView toolbar, ConstraintLayout container, TextView titleText, TextView subtitleText, TextView captionText, LevelTextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.content = content;
        this.icon = icon;
        this.toolbar = toolbar;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footer = footer;
    }

}
