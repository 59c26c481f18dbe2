/*
 * A single callback that hands back one string result.
 */
package app.ui;

public interface StringListener {
   void onResult(String value);
}
