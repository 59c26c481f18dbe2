package app.widget;

import android.content.Context;
import android.view.View;

/**
 * The dynamic list's comment menu: an ActionPopup.
 */
public class MenuPopup extends ActionPopup {
    public MenuPopup(Context context, View anchor) {
        super(context, anchor);
    }
}
