/*
 * Callback for a list tap, passing the parent, the clicked view, the item and its position.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T item, int position);
}
