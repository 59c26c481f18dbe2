/*
 * Callbacks for a readiness signal and integer percent progress.
 */
package app.ui;

public interface StateListener {
   void onReady();
   void onProgress(int percent);
}
