package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The footer panel of a multi-image page: a container for its views.
 */
public class FooterPanelView extends FrameLayout {

    public FooterPanelView(Context context) {
        super(context);
    }

    public FooterPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
