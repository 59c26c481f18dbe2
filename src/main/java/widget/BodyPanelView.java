package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The body panel of a multi-image page: a container for its views.
 */
public class BodyPanelView extends FrameLayout {

    public BodyPanelView(Context context) {
        super(context);
    }

    public BodyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
