/*
 * Callbacks for being hidden and being shown.
 */
package app.ui;

public interface VisibilityListener {
   void onHide();
   void onShow();
}
