package app.banner;

import android.content.Context;
import android.view.View;

/**
 * Creates the view of one banner page and binds the page's item to it.
 */
public interface ItemHolder<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}
