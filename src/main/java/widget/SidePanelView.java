package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The side panel of a multi-image page: a container for its views.
 */
public class SidePanelView extends FrameLayout {

    public SidePanelView(Context context) {
        super(context);
    }

    public SidePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
