/*
 * Holds a Guideline, a FrescoImageView content view and a title and subtitle as public final
 * fields; the protected constructor stores them after ViewDataBinding takes the root. The
 * guideline sits at a fixed position in its ConstraintLayout, and views constrained to it move
 * when it moves.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class GuidelineContentBaseBinding extends ViewDataBinding {

    // views
    public final Guideline guideline;
    public final FrescoImageView content;
    public final TextView titleText;
    public final TextView subtitleText;

    protected GuidelineContentBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline
        , FrescoImageView content
        , TextView titleText
        , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
