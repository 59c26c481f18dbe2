/*
 * Callback for a row long press, given the same arguments as a tap and returning a boolean.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(ViewGroup parent, View itemView, T item, int position);
}
