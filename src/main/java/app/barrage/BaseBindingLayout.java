/*
 * Abstract ConstraintLayout base that is also an ItemCallback for a TypedContent subtype. It only
 * passes the two attribute constructors through to ConstraintLayout and leaves the callback
 * methods to subclasses.
 */
package app.barrage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.model.TypedContent;

import app.widget.ItemCallback;

public abstract class BaseBindingLayout<T extends TypedContent> extends ConstraintLayout implements ItemCallback<T> {

    public BaseBindingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBindingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
