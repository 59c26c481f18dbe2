/*
 * Callback for a click on a view, passed the position it belongs to.
 */
package ui.binding;

import android.view.View;

public interface OnViewClickListener {
    void onClick2(View v, int position);
}
