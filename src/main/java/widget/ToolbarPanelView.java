package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The toolbar panel of a multi-image page: a container for its views.
 */
public class ToolbarPanelView extends FrameLayout {

    public ToolbarPanelView(Context context) {
        super(context);
    }

    public ToolbarPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
