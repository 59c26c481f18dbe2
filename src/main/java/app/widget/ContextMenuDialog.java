package app.widget;

import android.content.Context;
import android.view.View;

/**
 * The comment detail's one-action menu: an ActionPopup whose single item is its title.
 */
public class ContextMenuDialog extends ActionPopup {
    public ContextMenuDialog(Context context, View anchor) {
        super(context, anchor);
    }

    public void setTitle(CharSequence title) {
        addItem(title);
    }
}
