/*
 * Callback for a row tap, receiving the parent, row view, item and position.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View itemView, T item, int position);
}
