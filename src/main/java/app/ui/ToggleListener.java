/*
 * A single callback reporting a boolean on or off change.
 */
package app.ui;

public interface ToggleListener {
   void onToggle(boolean enabled);
}
