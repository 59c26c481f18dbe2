package widget;

import android.content.Context;
import android.util.AttributeSet;

import app.widget.FrescoImageView;

/**
 * The cover image shown over a video until it plays.
 */
public class CoverImageView extends FrescoImageView {

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
